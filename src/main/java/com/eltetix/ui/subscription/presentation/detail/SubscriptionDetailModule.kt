/*
 * Koin module wiring the subscription detail screen, where the use cases and resource retriever
 * are factories and the view model combines a caller-supplied plan and plan code with injected
 * dependencies.
 */
package com.eltetix.ui.subscription.presentation.detail

import com.melnemex.core.data.datasource.firebase.GetSubscriptionTermsUrl
import com.eltetix.ui.alerts.covid.CheckServiceEmergencyForCountry
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.domain.usecase.GetSpecialPricesForProvider
import com.eltetix.ui.subscription.domain.usecase.GetSubscriptionPlanFaqsForCurrentLocale
import com.eltetix.ui.subscription.domain.usecase.GetSubscriptionsPlansForCurrentProvider
import com.eltetix.ui.subscription.presentation.SubscriptionPlanResourceRetriever
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val subscriptionDetailModule = module {
    // Definitions are scoped to SubscriptionDetailFragment, so they resolve only through that
    // fragment's scope.
    scope<SubscriptionDetailFragment> {
        // Each factory builds a new instance on every resolution, and get() fills each constructor
        // argument by type.
        factory { GetSpecialPricesForProvider(get()) }
        factory { GetSubscriptionPlanFaqsForCurrentLocale(get()) }
        factory { CheckServiceEmergencyForCountry(get()) }
        factory { GetSubscriptionTermsUrl(get(), get()) }
        factory { SubscriptionPlanResourceRetriever(get(), get()) }
        factory { GetSubscriptionsPlansForCurrentProvider(get(), get()) }
        // Parameters are destructured by position, so callers must pass the plan first and the
        // code second; the eight get() calls resolve the remaining arguments by type.
        viewModel { (plan: SubscriptionPlan, planCode: String) ->
            SubscriptionDetailViewModel(
                plan,
                planCode,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
