/*
 * Registers a Koin definition that builds OrderHistoryListViewModel from the container's order
 * history repository, logistic tracking service and analytics tracker.
 */
package com.eltetix.ui.orderhistory.presentation.list

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.eltetix.ui.orderhistory.domain.respository.OrderHistoryRepository
import com.eltetix.ui.orderhistory.domain.service.LogisticTrackingService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderHistoryListModule = module {
    // Nested in the OrderHistoryListFragment scope, so the view model resolves only through that
    // fragment's scope.
    scope<OrderHistoryListFragment> {
        viewModel {
            OrderHistoryListViewModel(
                orderHistoryRepository = get<OrderHistoryRepository>(),
                logisticTrackingService = get<LogisticTrackingService>(),
                eventTracker = get<AnalyticsTrackerComponent>()
            )
        }
    }
}
