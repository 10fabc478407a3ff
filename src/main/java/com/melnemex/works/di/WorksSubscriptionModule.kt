/*
 * Provides the subscription screen's view model within the scope named after the subscription
 * activity class. It combines a workspace id given at request time with injected use cases and
 * analytics.
 */
package com.melnemex.works.di

import com.melnemex.works.presentation.subscription.WorksSubscriptionActivity
import com.melnemex.works.presentation.subscription.WorksSubscriptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val worksSubscriptionModule = module {
    scope(named<WorksSubscriptionActivity>()) {
        // The workspace id must be supplied as the single parameter when the view model is
        // requested.
        viewModel { (workspaceId: String) ->
            WorksSubscriptionViewModel(
                getWorkspaceSubscriptionPlansUseCase = get(),
                getFavoritePaymentTypeUseCase = get(),
                analyticsTrackerComponent = get(),
                workspaceId = workspaceId
            )
        }
    }
}
