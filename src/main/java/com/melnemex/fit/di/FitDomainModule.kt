/*
 * Registers the fit domain use cases with Koin so that other modules can receive them by
 * constructor injection. Each definition is a factory, so every request builds a new instance and
 * callers share no use case state. Repositories and datasources are resolved by type from
 * definitions elsewhere in the Koin graph, which must be loaded alongside this module.
 */
package com.melnemex.fit.di

import com.melnemex.core.data.datasource.firebase.FitRemoteConfigDatasource
import com.melnemex.fit.data.datasource.FitProviderLocalDatasource
import com.melnemex.fit.data.usecase.GetUserSubscriptionStatusUseCaseImpl
import com.melnemex.fit.domain.repository.SubscriptionRepository
import com.melnemex.fit.domain.repository.UserStatusRepository
import com.melnemex.fit.domain.usecase.GetAttendantsAvailabilityUseCase
import com.melnemex.fit.domain.usecase.GetHasRenewalErrorsUseCase
import com.melnemex.fit.domain.usecase.GetOnlineClassesLinkUseCase
import com.melnemex.fit.domain.usecase.GetUserSubscriptionStatusUseCase
import com.melnemex.fit.domain.usecase.IsOnlineReminderAvailableUseCase
import com.melnemex.fit.domain.usecase.SetOnlineReminderAvailableUseCase

import org.koin.dsl.module

val fitDomainModule = module {
    factory {
        GetOnlineClassesLinkUseCase(
            providerUserSession = get<FitProviderLocalDatasource>(),
            fitRemoteConfigDatasource = get<FitRemoteConfigDatasource>()
        )
    }
    factory {
        GetHasRenewalErrorsUseCase(userStatusRepository = get<UserStatusRepository>())
    }
    factory {
        GetAttendantsAvailabilityUseCase(fitRemoteConfigDatasource = get<FitRemoteConfigDatasource>())
    }
    factory {
        // The link use case comes from the factory above, so this use case gets its own fresh
        // GetOnlineClassesLinkUseCase instead of a shared one.
        IsOnlineReminderAvailableUseCase(
            userStatusRepository = get<UserStatusRepository>(), getOnlineClassesLinkUseCase = get<GetOnlineClassesLinkUseCase>()
        )
    }
    factory {
        SetOnlineReminderAvailableUseCase(userStatusRepository = get<UserStatusRepository>())
    }
    // The explicit interface type binds the implementation to GetUserSubscriptionStatusUseCase;
    // without it Koin would register only the Impl type, and
    // get<GetUserSubscriptionStatusUseCase>() would fail to resolve.
    factory<GetUserSubscriptionStatusUseCase> {
        GetUserSubscriptionStatusUseCaseImpl(subscriptionRepository = get<SubscriptionRepository>())
    }
}
