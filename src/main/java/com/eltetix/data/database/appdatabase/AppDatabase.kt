/*
 * Room database, version 7, holding products, subscriptions, providers, cards, FAQs, recharge
 * packs, transactions and address search history. The companion builds one instance under a lock
 * and reuses it. A schema change with no migration wipes and recreates the tables. The companion
 * also owns a two-thread pool that runs table wipes away from the caller's thread.
 */
package com.eltetix.data.database.appdatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.melnemex.core.data.database.SearchAddressHistoricalDaoImpl
import com.melnemex.core.data.dto.SearchAddressHistoricalDto
import com.melnemex.core.domain.model.misc.provider.Provider
import com.eltetix.data.database.dao.CreditCardDao
import com.eltetix.data.database.dao.JeffcardDao
import com.eltetix.data.database.dao.ProductDao
import com.eltetix.data.database.dao.ProductFaqsDao
import com.eltetix.data.database.dao.ProviderDao
import com.eltetix.data.database.dao.SubscriptionsTypeDao
import com.eltetix.data.database.dao.SubscriptionsTypeProductDao
import com.eltetix.data.models.CreditCard
import com.eltetix.data.models.Product
import com.eltetix.data.models.ProductFaq
import com.eltetix.data.models.Subscription
import com.eltetix.data.models.SubscriptionType
import com.eltetix.data.models.SubscriptionsTypeProduct
import com.eltetix.data.models.jeffcard.JeffCard
import com.eltetix.data.models.jeffcard.RechargePack
import com.eltetix.data.models.jeffcard.Transaction
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Database(
    entities = [Product::class, Subscription::class, SubscriptionsTypeProduct::class, SearchAddressHistoricalDto::class,
        SubscriptionType::class, Provider::class, CreditCard::class, JeffCard::class, ProductFaq::class,
        RechargePack::class, Transaction::class],
    version = 7, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun productDao(): ProductDao
    abstract fun creditCardDao(): CreditCardDao?
    abstract fun jeffcardDao(): JeffcardDao?
    abstract fun providerDao(): ProviderDao?
    abstract fun subscriptionTypeProductDao(): SubscriptionsTypeProductDao
    abstract fun subscriptionTypeDao(): SubscriptionsTypeDao
    abstract fun searchAddressHistoricalDao(): SearchAddressHistoricalDaoImpl
    abstract fun productFaqsDao(): ProductFaqsDao?

    companion object {
        private var instance: AppDatabase? = null
        // Created on first use; nothing here shuts the pool down.
        val executor: Executor by lazy {
            Executors.newFixedThreadPool(
                2
            )
        }

        // Locking on the companion makes the null check and the build one step, so concurrent
        // callers share one instance. The first context passed is the one kept, and later ones are
        // ignored.
        fun getInstance(context: Context): AppDatabase = synchronized(this) {
            if (instance == null)
                instance =
                    Room.databaseBuilder(context, AppDatabase::class.java, "app_database")
                        .fallbackToDestructiveMigration()
                        .build()

            return instance!!
        }

        // Returns at once while the wipe runs later on the pool. The catch only sees errors from
        // submitting the task, not failures inside clearAllTables, which happen on the worker
        // thread.
        fun clearAllTables(context: Context) {
            try {
                executor.execute {
                    getInstance(context).clearAllTables()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
