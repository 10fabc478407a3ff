/*
 * Exposes the app database and each of its DAOs as separate bindings. Every DAO provider takes the
 * AppDatabase binding as input, so each DAO is read from whatever instance providesDatabase
 * returned.
 */
package com.eltetix.di.modules

import android.content.Context
import com.eltetix.data.database.appdatabase.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module(includes = [ContextModule::class])
class DatabaseModule {
    /**
     * This binding has no scope, so each injection calls AppDatabase.getInstance again, and
     * whether one database object is shared depends on getInstance.
     */
    @Provides
    fun providesDatabase(@ApplicationContext context: Context) = AppDatabase.getInstance(context)

    /**
     * DAO providers have no scope either, so each injection site calls the DAO accessor again.
     */
    @Provides
    fun providesSearchAddressHistoricalDao(appDatabase: AppDatabase) =
        appDatabase.searchAddressHistoricalDao()

    @Provides
    fun providesProductDao(appDatabase: AppDatabase) = appDatabase.productDao()

    @Provides
    fun providesProductFaqsDao(appDatabase: AppDatabase) = appDatabase.productFaqsDao()

    @Provides
    fun providesProviderDao(appDatabase: AppDatabase) = appDatabase.providerDao()

    @Provides
    fun providesSubscriptionsTypeDao(appDatabase: AppDatabase) = appDatabase.subscriptionTypeDao()

    @Provides
    fun providesSubscriptionsTypeProductsDao(appDatabase: AppDatabase) =
        appDatabase.subscriptionTypeProductDao()

    @Provides
    fun providesCreditCardDao(appDatabase: AppDatabase) = appDatabase.creditCardDao()

    @Provides
    fun providesJeffcardDao(appDatabase: AppDatabase) = appDatabase.jeffcardDao()
}
