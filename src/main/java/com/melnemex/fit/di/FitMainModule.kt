/*
 * Registers the fit main view model in Koin within its activity's scope. The caller supplies the
 * default provider id and the starting tab, and the container supplies the other arguments.
 */
package com.melnemex.fit.di

import com.melnemex.core.analytics.appsflyer.AppsFlyerFitEvent
import com.melnemex.fit.data.datasource.FitProviderLocalDatasource
import com.melnemex.fit.presentation.main.FitMainActivity
import com.melnemex.fit.presentation.main.FitMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val fitMainModule =
    module {
        scope<FitMainActivity> {
            // Koin binds these parameters by position, so parametersOf must supply the provider id
            // first and the screen type second.
            viewModel { (
                defaultProviderId: String,
                defaultTab: FitMainActivity.ScreenType,
            ) ->
                FitMainViewModel(
                    userStatusRepository = get(),
                    isOnlineReminderAvailableUseCase = get(),
                    setOnlineReminderAvailableUseCase = get(),
                    fitProviderRepository = get(),
                    providerUserSession = get<FitProviderLocalDatasource>(),
                    defaultProviderId = defaultProviderId,
                    defaultTab = defaultTab,
                    analyticsTrackerComponent = get(),
                    appsFlyerEvent = AppsFlyerFitEvent,
                )
            }
        }
    }
