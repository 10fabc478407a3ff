/*
 * Registers the subscription data layer with Koin: one network datasource built on a
 * `SubscriptionApiService`, and one repository that wraps it. Callers resolve the repository
 * through the `SubscriptionPlanRepository` interface.
 */
package com.eltetix.ui.subscription.data

import com.eltetix.data.network.api.ApiService
import com.eltetix.ui.subscription.data.datasource.NetworkSubscriptionPlanDatasource
import com.eltetix.ui.subscription.data.network.SubscriptionApiService
import com.eltetix.ui.subscription.data.repository.DefaultSubscriptionPlanRepository
import com.eltetix.ui.subscription.domain.repository.SubscriptionPlanRepository
import org.koin.dsl.module

val subscriptionDataModule = module {
    // `single` keeps one shared instance per Koin container, created the first time something asks
    // for it.
    single {
        NetworkSubscriptionPlanDatasource(
            service = ApiService.getService(SubscriptionApiService::class.java),
        )
    }
    // The explicit type argument binds the instance under the interface type, so consumers request
    // `SubscriptionPlanRepository` rather than `DefaultSubscriptionPlanRepository`.
    single<SubscriptionPlanRepository> {
        DefaultSubscriptionPlanRepository(
            networkDatasource = get<NetworkSubscriptionPlanDatasource>(),
        )
    }
}
