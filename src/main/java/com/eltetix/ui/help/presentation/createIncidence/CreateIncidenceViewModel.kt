/*
 * Turns a submit click on the incidence form into analytics events, a call to IncidenceService
 * and, once creation succeeds, a one-off view event for the screen. Whether order parameters were
 * given decides which of two event variants is recorded at every tracking point. The service
 * result is folded as an either value: Left carries the error and Right the success.
 */
package com.eltetix.ui.help.presentation.createIncidence

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import com.eltetix.ui.help.data.HelpAnalyticEvent
import com.eltetix.ui.help.domain.IncidenceService
import com.eltetix.ui.help.domain.IncidenceType
import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpForOrderParams
import kotlinx.coroutines.launch

/**
 * A null orderIncidenceParams marks the general help flow. A non-null value selects the order
 * event variants and is passed to the service as is.
 */
class CreateIncidenceViewModel(
    private val incidenceType: IncidenceType,
    private val incidenceService: IncidenceService,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTracker: ErrorTrackerComponent,
    private val orderIncidenceParams: RequestHelpForOrderParams? = null,
) : StatelessJeffViewModel<CreateIncidenceViewModel.ViewEvents>() {

    fun handleCreateIncidenceClicked(message: String) {
        // Work runs in viewModelScope, so clearing the view model cancels a pending creation and
        // no event is sent.
        viewModelScope.launch {

            // The submit click is tracked before the service call, so it is counted even when
            // creation then fails.
            eventTracker.trackEvent(
                if (orderIncidenceParams != null) {
                    HelpAnalyticEvent.ActionClickSubmitHelpOrder
                } else {
                    HelpAnalyticEvent.ActionClickSubmitHelp
                },
            )

            // The confirmation is sent from inside, only once the service has created the
            // incidence, so the screen is not closed while the request is pending.
            launch {
                // A failure only reaches the trackers and leaves the form for another try.
                incidenceService.createIncidence(
                    incidenceType = incidenceType,
                    message = message,
                    orderIncidenceParams = orderIncidenceParams,
                ).fold(
                    ifLeft = { e ->
                        errorTracker.trackError(e)
                        eventTracker.trackEvent(
                            if (orderIncidenceParams != null) {
                                HelpAnalyticEvent.NavigationViewHelpOrderCongratsError
                            } else {
                                HelpAnalyticEvent.NavigationViewHelpCongratsError
                            },
                        )
                    },
                    ifRight = {
                        eventTracker.trackEvent(
                            if (orderIncidenceParams != null) {
                                HelpAnalyticEvent.NavigationViewHelpOrderCongrats
                            } else {
                                HelpAnalyticEvent.NavigationViewHelpCongrats
                            },
                        )
                        sendViewEvent(CreateIncidenceViewModel.ViewEvents.IncidenceCreated)
                    },
                )
            }
        }
    }

    /**
     * IncidenceCreated carries no data and only signals that creation succeeded.
     */
    sealed class ViewEvents {
        object IncidenceCreated : ViewEvents()
    }
}
