/*
 * Records a cancellation analytics event when initialized and turns a close click into a one-off
 * view event for the screen. The screen holds no UI state, and the only data kept is the business
 * type taken from Params.
 */
package com.melnemex.feature.turndetail.presentation.cancellation.confirmation

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.feature.turndetail.data.analytics.TurnCancellationEvents
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import kotlinx.coroutines.launch

class TurnCancellationConfirmationViewModel(
    private val eventTracker: AnalyticsTrackerComponent,
    val params: Params
) : StatelessJeffViewModel<TurnCancellationConfirmationViewModel.ViewEvents>() {

    private val businessType = params.businessType

    /**
     * Tags the tracked event with the business type from Params.
     */
    override suspend fun extraInitializationSteps() {
        eventTracker.trackEvent(
            TurnCancellationEvents.NavigationViewTurnSuccessfullyCancelled(businessType)
        )
    }

    fun handleCloseClicked() {
        // The send runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch { sendViewEvent(ViewEvents.HandleCloseClicked) }
    }

    data class Params(
        val businessType: BusinessType
    )

    sealed class ViewEvents {
        object HandleCloseClicked : ViewEvents()
    }
}
