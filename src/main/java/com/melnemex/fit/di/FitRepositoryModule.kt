/*
 * Registers the fit feature's repositories with Koin as singletons, each bound to its domain
 * interface so callers depend only on the interface. Constructor arguments come from get(), so
 * every datasource and account type must be bound in some other loaded module. The class
 * repository also reads the session's country to pick a locale.
 */
package com.melnemex.fit.di

import com.melnemex.fit.data.repository.DefaultBookingRepository
import com.melnemex.fit.data.repository.DefaultClassRepository
import com.melnemex.fit.data.repository.DefaultProviderRepository
import com.melnemex.fit.data.repository.DefaultSubscriptionRepository
import com.melnemex.fit.data.repository.DefaultUserStatusRepository
import com.melnemex.fit.domain.repository.BookingRepository
import com.melnemex.fit.domain.repository.ClassRepository
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.fit.domain.repository.SubscriptionRepository
import com.melnemex.fit.domain.repository.UserStatusRepository
import org.koin.dsl.module

/**
 * Wires the concrete `DefaultXxxRepository` implementations into Koin.
 * Each binds to its domain interface.
 */
val fitRepositoryModule = module {
    // Provider info
    single<FitProviderRepository> {
        DefaultProviderRepository(
            localDatasource = get(),
            networkDatasource = get(),
        )
    }

    // User status
    single<UserStatusRepository> {
        // Named arguments make the local/network order here irrelevant, even though it is the
        // reverse of the provider entry.
        DefaultUserStatusRepository(
            networkDatasource = get(),
            localDatasource = get(),
        )
    }

    // Classes — needs a DayRepresentationRetriever built from the
    // locale of the country stored in SessionPrefs.
    single<ClassRepository> {
        // This runs once, when Koin first builds the singleton, so the locale stays fixed for the
        // life of this instance even if the country code changes later.
        val countryLocale =
            com.melnemex.core.domain.model.newmodel.CountryType
                .getEnum(com.melnemex.core.session.data.prefs.SessionPrefs.countryCode)
                .countryLocale
        val retriever =
            com.melnemex.core.domain.model.fit.DayRepresentationRetriever(countryLocale)
        DefaultClassRepository(fitClassNetworkDatasource = get(), dayRepresentation = retriever)
    }

    // Bookings
    single<BookingRepository> {
        DefaultBookingRepository(fitBookingNetworkDatasource = get())
    }

    // Subscriptions
    single<SubscriptionRepository> {
        // If no user account type is bound, Koin fails when this repository is first requested,
        // not at startup.
        DefaultSubscriptionRepository(
            networkDatasource = get(),
            localDatasource = get(),
            userAccount = get(),
        )
    }
}
