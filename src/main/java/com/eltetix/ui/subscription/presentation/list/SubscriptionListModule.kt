/*
 * Declares the plans use case, the resource retriever and the list view model inside the
 * SubscriptionListFragment Koin scope. Each fragment's scope therefore resolves its own instances.
 */
package com.eltetix.ui.subscription.presentation.list

import com.eltetix.ui.subscription.domain.usecase.GetSubscriptionsPlansForCurrentProvider
import com.eltetix.ui.subscription.presentation.SubscriptionPlanResourceRetriever
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val subscriptionListModule = module {
    scope<SubscriptionListFragment> {
        factory { GetSubscriptionsPlansForCurrentProvider(get(), get()) }
        factory { SubscriptionPlanResourceRetriever(get(), get()) }
        viewModel {
            SubscriptionListViewModel(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
