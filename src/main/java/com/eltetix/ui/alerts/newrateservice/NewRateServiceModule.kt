/*
 * Registers the Koin bindings for the service-rating dialog. It provides a single rating
 * repository backed by a Retrofit-style API service. It also provides a view model that can only
 * be resolved inside a NewRateServiceDialog scope and receives the order id as a runtime
 * parameter.
 */
package com.eltetix.ui.alerts.newrateservice

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.library.localization.LocalizationService
import com.eltetix.data.network.api.ApiService
import com.eltetix.ui.alerts.newrateservice.data.NetworkServiceRatingRepository
import com.eltetix.ui.alerts.newrateservice.data.ServiceRatingApiService
import com.eltetix.ui.alerts.newrateservice.domain.GetOrderCode
import com.eltetix.ui.alerts.newrateservice.domain.ServiceRatingRepository
import com.eltetix.ui.alerts.newrateservice.presentation.NewRateServiceDialog
import com.eltetix.ui.alerts.newrateservice.presentation.NewRateServiceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val newRateServiceModule = module {
    // A single repository instance is shared by every injection site in the Koin container.
    single<ServiceRatingRepository> {
        NetworkServiceRatingRepository(
            ApiService.getService(
                ServiceRatingApiService::class.java
            )
        )
    }
    scope<NewRateServiceDialog> {
        // The caller must pass orderId as a parameter when resolving. LocalizationService and
        // AnalyticsTrackerComponent must be declared in another loaded module, or resolution
        // fails.
        viewModel { (orderId: String) ->
            NewRateServiceViewModel(
                orderId,
                GetOrderCode(),
                get<LocalizationService>(),
                get<ServiceRatingRepository>(),
                get<AnalyticsTrackerComponent>()
            )
        }
    }
}
