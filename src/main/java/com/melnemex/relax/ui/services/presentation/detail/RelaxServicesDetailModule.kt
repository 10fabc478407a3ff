/*
 * Registers a Koin module that creates the detail screen's view model inside the
 * RelaxServicesDetailFragment scope. It combines dependencies resolved from the container with a
 * RelaxService and a customer id supplied by the caller.
 */
package com.melnemex.relax.ui.services.presentation.detail

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.relax.RelaxService
import com.melnemex.library.localization.LocalizationService
import com.melnemex.relax.ui.services.domain.RelaxProviderServicesRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val relaxServicesDetailModule = module {
    // The definition is declared only under this fragment's scope, so it is resolved through that
    // fragment's scope.
    scope<RelaxServicesDetailFragment> {
        // The parameters are destructured by position, so callers must pass the service first and
        // the customer id second.
        viewModel<RelaxServicesDetailViewModel> { (relaxService: RelaxService, customerId: String) ->
            RelaxServicesDetailViewModel(
                relaxProviderServicesRepository = get<RelaxProviderServicesRepository>(),
                providerUserSession = get<ProviderUserSession>(),
                localizationService = get<LocalizationService>(),
                eventTracker = get<AnalyticsTrackerComponent>(),
                errorTrackerComponent = get<ErrorTrackerComponent>(),
                relaxService = relaxService,
                customerId = customerId
            )
        }
    }
}
