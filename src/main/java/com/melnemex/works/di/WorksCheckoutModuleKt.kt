/*
 * Registers with Koin how to build the checkout view model, only inside scopes tied to the
 * checkout activity. The workspace id and plan come from the caller, and the use cases and tracker
 * come from the container.
 */
package com.melnemex.works.di

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.payments.domain.use_case.GetFavoritePaymentTypeUseCase
import com.melnemex.works.domain.model.SubscriptionPlan
import com.melnemex.works.domain.usecase.GetWorkspaceCountryTosLinkUseCase
import com.melnemex.works.domain.usecase.SubscribeToWorkspaceUseCase
import com.melnemex.works.presentation.checkout.WorksCheckoutActivity
import com.melnemex.works.presentation.checkout.WorksCheckoutViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val worksCheckoutModule = module {
    scope<WorksCheckoutActivity> {
        // Parameters are destructured by position, so callers must pass the workspace id first and
        // the plan second in parametersOf.
        viewModel { (workspaceId: String, subscriptionPlan: SubscriptionPlan) ->
            WorksCheckoutViewModel(
                getWorkspaceCountryTosLinkUseCase = get<GetWorkspaceCountryTosLinkUseCase>(),
                subscribeToWorkspaceUseCase = get<SubscribeToWorkspaceUseCase>(),
                getFavoritePaymentTypeUseCase = get<GetFavoritePaymentTypeUseCase>(),
                analyticsTrackerComponent = get<AnalyticsTrackerComponent>(),
                workspaceId = workspaceId,
                subscriptionPlan = subscriptionPlan
            )
        }
    }
}
