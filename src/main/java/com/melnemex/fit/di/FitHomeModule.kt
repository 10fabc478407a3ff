/*
 * Registers the fit home view model in Koin under its activity's scope and resolves every
 * constructor argument from the container.
 */
package com.melnemex.fit.di

import com.melnemex.fit.data.datasource.FitProviderLocalDatasource
import com.melnemex.fit.presentation.home.FitHomeActivity
import com.melnemex.fit.presentation.home.FitHomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val fitHomeModule =
    module {
        scope<FitHomeActivity> {
            viewModel {
                FitHomeViewModel(
                    userStatusRepository = get(),
                    fitProviderRepository = get(),
                    userOnboardingService = get(),
                    providerUserSession = get<FitProviderLocalDatasource>(),
                    getUserCurrentFitSubscriptionUseCase = get(),
                )
            }
        }
    }
