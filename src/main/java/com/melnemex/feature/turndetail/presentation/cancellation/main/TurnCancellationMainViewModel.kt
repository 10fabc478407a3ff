/*
 * Drives the turn cancellation screen: it keeps which cancellation reasons are ticked, sends them
 * with a free-text comment to the turn repository, and reports each step to analytics. One mutable
 * map of reasons is created with the view model and handed into every Content state, so ticks
 * survive a switch to an error state and back. A successful cancellation and a close tap are sent
 * as one-shot view events. Failures become one of two error states, chosen by the exception type.
 */
package com.melnemex.feature.turndetail.presentation.cancellation.main

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.errors.TurnError
import com.melnemex.core.domain.model.beauty.turn.CancelTurn
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.repository.TurnRepository
import com.melnemex.feature.turndetail.data.analytics.TurnCancellationEvents
import com.melnemex.feature.turndetail.domain.TurnCancellationCategory
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.launch

class TurnCancellationMainViewModel(
    private val turnRepository: TurnRepository,
    private val eventTracker: AnalyticsTrackerComponent,
    internal val errorTrackerComponent: ErrorTrackerComponent,
    val params: Params,
) : JeffViewModel<TurnCancellationMainViewModel.ViewState, TurnCancellationMainViewModel.ViewEvents>() {

    private val businessType: BusinessType = params.businessType

    override suspend fun getInitialViewState(): ViewState {
        eventTracker.trackEvent(TurnCancellationEvents.NavigationViewCancelMotivations(businessType))

        // Passes the view model's own map, not a copy, so later ticks written by
        // updateCheckBoxesChecked are also seen through this state.
        return ViewState.Content(checkBoxesChecked)
    }

    fun handleCloseClicked() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.CloseClicked)
        }
        // Tracked right after launch returns, without waiting for the close event to be sent.
        eventTracker.trackEvent(TurnCancellationEvents.ActionClickMaintainService(businessType))
    }

    fun handleCancelTurnClicked(comment: String) {
        // Snapshot of the ticked reasons as enum names, taken before the request starts; HashMap
        // order is not fixed, so the list order may vary.
        val selectedCategories = checkBoxesChecked.filterValues { isChecked -> isChecked }.keys.map { it.name }

        viewModelScope.launch {
            when (val cancelTurnResponse = turnRepository.cancelTurn(params.turnId, CancelTurn(comment, selectedCategories))) {
                is Either.Right -> sendViewEvent(ViewEvents.TurnCancelledSuccess)
                is Either.Left -> {
                    val exception = cancelTurnResponse.a
                    updateViewState {
                        // Only an in-progress turn gets the attended error; any other Left value
                        // falls through to the generic error.
                        if (exception is TurnError.TurnStatusInProgressException) {
                            errorTrackerComponent.trackError(NonStandardErrorEvent("TURN_CANCELLATION_ERROR_CANCELLING_MY_TURN_ATTENDED"))
                            ViewState.ErrorCancellingMyTurnAttended
                        } else {
                            errorTrackerComponent.trackError(NonStandardErrorEvent("TURN_CANCELLATION_ERROR_CANCELLING_MY_TURN"))
                            ViewState.ErrorCancellingMyTurn
                        }
                    }
                }
            }
        }

        // Logged as the list's toString, for example [WAITING_TIME, TOO_FAR], whether or not the
        // request later succeeds.
        eventTracker.trackEvent(TurnCancellationEvents.ActionClickCancelTurn(businessType, selectedCategories.toString(), comment))
    }

    /**
     * Kept by the view model, so the ticked reasons outlive an error state.
     */
    private val checkBoxesChecked = ViewState.Content().checkBoxesChecked

    fun updateCheckBoxesChecked(category: TurnCancellationCategory, isChecked: Boolean) {
        checkBoxesChecked[category] = isChecked

        updateViewState {
            // From an error or Loading state, a tick rebuilds Content around the same shared map.
            if (this is ViewState.Content) {
                this.copy(
                    isThereAnyCheckBoxChecked = isThereAnyCheckBoxChecked()
                )
            } else {
                ViewState.Content(
                    checkBoxesChecked,
                    isThereAnyCheckBoxChecked = isThereAnyCheckBoxChecked()
                )
            }
        }
    }

    /**
     * True when at least one reason is ticked; with all four false, as at the start, it returns
     * false.
     */
    private fun isThereAnyCheckBoxChecked(): Boolean {
        return checkBoxesChecked
            .filterValues { isChecked -> isChecked }
            .isNotEmpty()
    }

    data class Params(val businessType: BusinessType, val turnId: String)

    sealed class ViewState {
        object Loading : ViewState()
        object ErrorCancellingMyTurn : ViewState()
        object ErrorCancellingMyTurnAttended : ViewState()
        /**
         * The default map starts with four reasons unticked, and the view model takes its shared
         * map from this default.
         */
        data class Content(
            val checkBoxesChecked: HashMap<TurnCancellationCategory, Boolean> = hashMapOf(
                TurnCancellationCategory.WAITING_TIME to false,
                TurnCancellationCategory.UNABLE_TO_GO to false,
                TurnCancellationCategory.TESTING to false,
                TurnCancellationCategory.TOO_FAR to false,
            ),
            val isThereAnyCheckBoxChecked: Boolean = false
        ) : ViewState()
    }

    sealed class ViewEvents {
        object TurnCancelledSuccess : ViewEvents()
        object CloseClicked : ViewEvents()
    }
}
