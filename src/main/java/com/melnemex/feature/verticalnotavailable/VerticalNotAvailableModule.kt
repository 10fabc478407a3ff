/*
 * Declares a Koin module that builds VerticalNotAvailableViewModel inside the
 * VerticalNotAvailableDialogFragment scope. The business type and platform type come from
 * parameters supplied when the view model is requested. The use case, user session and tracker are
 * resolved from the container.
 */
package com.melnemex.feature.verticalnotavailable

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatformType
import com.melnemex.feature.verticalnotavailable.presentation.VerticalNotAvailableDialogFragment
import com.melnemex.feature.verticalnotavailable.presentation.VerticalNotAvailableViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val verticalNotAvailableModule = module {
    scope<VerticalNotAvailableDialogFragment> {
        // The parameters are destructured by position, so the requester must pass the business
        // type first and the platform type second.
        viewModel { (businessType: BusinessType, scalerPlatformType: ScalerPlatformType) ->
            VerticalNotAvailableViewModel(
                getAvailableVerticalsForCountryUseCase = get(),
                userSession = get(),
                businessType = businessType,
                scalerPlatformType = scalerPlatformType,
                trackerComponent = get()
            )
        }
    }
}
