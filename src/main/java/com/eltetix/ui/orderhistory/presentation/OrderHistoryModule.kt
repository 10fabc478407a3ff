/*
 * Declares OrderHistoryViewModel as a view model resolvable only inside an OrderHistoryActivity
 * Koin scope.
 */
package com.eltetix.ui.orderhistory.presentation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderHistoryModule = module {
    scope<OrderHistoryActivity> {
        viewModel { OrderHistoryViewModel() }
    }
}
