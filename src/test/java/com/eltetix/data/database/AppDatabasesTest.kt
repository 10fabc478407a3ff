/*
 * Checks DAOs of AppDatabase and AppDatabase2 against in-memory Room databases that each test
 * builds for itself and closes at its end. Main-thread queries are allowed because the tests call
 * the DAOs directly. product builds a fully filled Product whose fields depend only on its
 * arguments, so two calls with the same arguments can be compared with a stored row.
 */
package com.eltetix.data.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.eltetix.data.database.appdatabase.AppDatabase
import com.eltetix.data.database.appdatabase.AppDatabase2
import com.eltetix.data.models.CreditCard
import com.eltetix.data.models.LocalNotification
import com.eltetix.data.models.Product
import com.eltetix.data.models.ProductTranslation
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.domain.model.newmodel.GlobalProduct
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The local stores the shop (F), payments (E) and pushes (N1) read: products and providers keep
 * every field, the favourite card is the one flagged default, pushes come back newest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabasesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * itemQuotaTracking is set after construction, so the round trip also covers a field outside
     * the constructor call.
     */
    private fun product(id: String, price: Double) = Product(
        id, "code-$id", "ES", "Shirt", null, price, 2.5, "UNIT", "NONE", "img-$id",
        productTypeCode = "IRON", providerCode = "HUB1", createdAt = DateTime(1_600_000_000_000L),
        translations = listOf(ProductTranslation("t1", "Camisa", "", "es_ES")),
        globalProduct = GlobalProduct("g1", "SHIRT")
    ).apply { itemQuotaTracking = true }

    @Test
    fun productsAndNotificationsRoundTripInTheSecondDatabase() {
        // Without allowMainThreadQueries Room throws IllegalStateException for a query on the main
        // thread.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase2::class.java).allowMainThreadQueries().build()
        val products = db.productDao()
        products.insertAll(product("p1", 3.0), product("p2", 4.0))

        val stored = products.findProductById("p1")
        // Comparing toString output checks at once every field that toString prints. createdAt is
        // then compared by millis, since Joda's DateTime equality also compares the chronology.
        assertEquals(product("p1", 3.0).toString(), stored.toString())
        assertEquals(DateTime(1_600_000_000_000L).millis, stored.createdAt!!.millis)
        assertEquals("Camisa", stored.translations!!.single().name)
        assertEquals(true, stored.itemQuotaTracking)
        assertEquals("IRON", products.getProductTypeCodeByProductId("p2"))
        // An unknown id gives null, not an exception.
        assertNull(products.getProductTypeCodeByProductId("missing"))
        products.delete(stored)
        assertEquals(listOf("p2"), products.getAll().map { it.id })

        val notifications = db.localNotificationDao()
        // Inserted as 1, 3, 2 and read back as 3, 2, 1: the order comes from the first value,
        // descending, not from insertion.
        notifications.insertAll(LocalNotification(1, "a"), LocalNotification(3, "c", "{}"), LocalNotification(2, "b"))
        assertEquals(listOf(3L, 2L, 1L), notifications.getAll().map { it.id })
        notifications.truncate()
        assertTrue(notifications.getAll().isEmpty())
        db.close()
    }

    @Test
    fun notificationsReceivedSinceTheLastSeenTimeAreCounted() {
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase2::class.java).allowMainThreadQueries().build()
        val notifications = db.localNotificationDao()
        notifications.insertAll(LocalNotification(1_000L, "a"), LocalNotification(2_000L, "b"), LocalNotification(3_000L, "c"))
        // Of 1000, 2000 and 3000, only 2000 and 3000 count, so a row at exactly the given time is
        // left out.
        assertEquals(2, notifications.getLocalNotificationsNumberSince(1_000L))
        db.close()
    }

    @Test
    fun favouriteCardIsTheDefaultOneAndProvidersAreReplacedById() {
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val cards = db.creditCardDao()!!
        // With no cards stored there is no default card, so the result is null.
        assertNull(cards.findDefault())
        cards.insert(CreditCard("c1", "1111", "VISA", false))
        cards.insert(CreditCard("c2", "2222", "AMEX", true))
        // c1 is stored with the flag false and c2 with true, so c2 comes back.
        assertEquals("c2", cards.findDefault()!!.id)

        val providers = db.providerDao()!!
        providers.insertProvider(Provider("h1", "HUB1", "Hub", null, false, "ES", true, null, isExemptFromTaxes = false, showTaxes = true))
        // Same id h1 again. This call omits isExemptFromTaxes and showTaxes, so the true and false
        // asserted below come from this second object's defaults. That shows the whole row is
        // replaced rather than merged field by field.
        providers.insertProvider(Provider("h1", "HUB1", "Hub renamed", null, true, "ES", true, null))
        val provider = providers.findProviderByIdWithoutLiveData("h1")!!
        assertEquals("Hub renamed", provider.name)
        assertTrue(provider.franchise)
        assertTrue(provider.isExemptFromTaxes)
        assertFalse(provider.showTaxes)
        db.close()
    }
}
