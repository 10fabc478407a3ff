/*
 * Sends a single navigation event during the base class's initialization, so the activity shows
 * the order history list; the class holds no fields of its own.
 */
package com.eltetix.ui.orderhistory.presentation

import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel

class OrderHistoryViewModel :
    StatelessJeffViewModel<OrderHistoryViewModel.ViewEvents>() {
    override suspend fun extraInitializationSteps() {
        sendViewEvent(ViewEvents.NavigateToOrderHistoryList)
    }

    sealed class ViewEvents {
        object NavigateToOrderHistoryList : ViewEvents()
    }
}
