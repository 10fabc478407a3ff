/*
 * Builds CheckoutViewModel from real repository classes whose own dependencies are throwing
 * proxies, so each test can only reach the paths it sets up. Koin is started with a
 * ContextContainer and a UserSession that throws on any use. The first test sets both addresses
 * and both visits under one provider and expects VALID. It then swaps in a delivery address of
 * another provider and expects INVALID. The second test gives the view model an AddressRepository
 * whose every call passes null to its third argument, and checks that the customer's stored
 * addresses stay as they were.
 */
package com.eltetix.viewmodels

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.eltetix.data.models.LogisticsType
import com.eltetix.managers.AccountManager
import com.eltetix.data.models.order.Visit
import com.eltetix.data.repositories.OrdersRepository
import com.eltetix.data.repositories.ProductsRepository
import com.eltetix.data.repositories.ProvidersRepository
import com.eltetix.data.repositories.SubscriptionsRepository
import com.eltetix.data.repositories.TimetablesRepository
import com.eltetix.utils.PurchasePriceCalculator
import com.eltetix.zzz.framework.util.ContextContainer
import com.melnemex.core.data.errors.ExceptionMessageHelper
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.repository.AddressRepository
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.session.AppCoreSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The visit step's status: both addresses must be served by one provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutViewModelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppCoreSession.launch(app)
        // UserSession is bound to a throwing proxy, so any use of it in these paths fails the test
        // with the method's name.
        startKoin { modules(module { single { ContextContainer(app) }; single<UserSession> { unused() } }) }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Every method of the returned interface proxy throws an AssertionError naming the method,
     * which makes each unexpected collaborator call visible.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T

    /**
     * Only id and providerId are set; the tests vary providerId (hub-1 against hub-2) to change
     * which provider serves an address.
     */
    private fun address(id: String, providerId: String) = Address().apply { this.id = id; this.providerId = providerId }

    /**
     * The two visits share every field except their type.
     */
    private fun visit(type: Visit.VisitTypeCode) = Visit(null, "2026-12-21", "11:00", "13:00", false, "a1", type, null, null, null)

    @Test
    fun `a delivery address of another provider makes valid visit data invalid`() {
        val helper = ExceptionMessageHelper(app)
        val viewModel = CheckoutViewModel(
            unused(), ProductsRepository(unused(), unused(), unused(), unused()),
            SubscriptionsRepository(unused(), unused(), unused()), ProvidersRepository(unused(), unused(), unused()),
            TimetablesRepository(unused(), unused()), PurchasePriceCalculator(unused(), unused(), helper),
            OrdersRepository(unused(), unused(), helper)
        )
        // PICKUP_DELIVERY is the logistics type under which both a pickup and a delivery address
        // and visit are supplied.
        viewModel.setLogisticType(LogisticsType.PICKUP_DELIVERY)
        viewModel.setPickupAddress(address("a1", "hub-1"))
        viewModel.setDeliveryAddress(address("a1", "hub-1"))
        viewModel.setPickupVisit(visit(Visit.VisitTypeCode.PICKUP))
        viewModel.setDeliveryVisit(visit(Visit.VisitTypeCode.DELIVERY))
        // Idling runs any work posted to the main looper, so the status read next reflects all
        // five setters.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CheckoutViewModel.VisitDataStatus.VALID, viewModel.purchaseVisitDataStatus().value)

        // Only the provider differs from the pickup address, so the visits stay as they were and
        // the change of provider alone is what the test expects to turn the status INVALID.
        viewModel.setDeliveryAddress(address("a2", "hub-2"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(CheckoutViewModel.VisitDataStatus.INVALID, viewModel.purchaseVisitDataStatus().value)
    }

    @Test
    fun `a new pickup address the server failed to store does not replace the customer's default pickup address`() {
        val stored = address("a1", "hub-1").apply { defaultPickup = true }
        AccountManager.setCustomer(Customer("c-1", "c-1@mail.test", true, "Ana", "Ruiz", null, "es", "ES", null, listOf(stored)))
        @Suppress("UNCHECKED_CAST")
        val failingStore = Proxy.newProxyInstance(AddressRepository::class.java.classLoader, arrayOf(AddressRepository::class.java)) { _, _, args ->
            (args[2] as (Address?) -> Unit)(null)
        } as AddressRepository
        val helper = ExceptionMessageHelper(app)
        val viewModel = CheckoutViewModel(
            failingStore, ProductsRepository(unused(), unused(), unused(), unused()),
            SubscriptionsRepository(unused(), unused(), unused()), ProvidersRepository(unused(), unused(), unused()),
            TimetablesRepository(unused(), unused()), PurchasePriceCalculator(unused(), unused(), helper),
            OrdersRepository(unused(), unused(), helper)
        )

        // A blank address is handed over as the new pickup address, and the repository reports
        // null, meaning the server did not store it.
        viewModel.setPickupAddress(Address())

        // The list must still hold exactly the stored default pickup address, so the failed
        // address was neither added nor made the default.
        assertEquals(listOf(stored), AccountManager.getCustomer().addresses)
    }
}
