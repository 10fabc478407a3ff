/*
 * Turns FAQ clicks on the services list and detail screens into one shared FaqsClicked view event.
 * Each click also logs an analytics event specific to the screen it came from.
 */
package com.melnemex.relax.ui.services.presentation

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import com.melnemex.relax.ui.services.data.analytics.RelaxServicesDetailEvents
import com.melnemex.relax.ui.services.data.analytics.RelaxServicesListEvents
import kotlinx.coroutines.launch

class RelaxServicesViewModel(
    private val eventTracker: AnalyticsTrackerComponent,
) : StatelessJeffViewModel<RelaxServicesViewModel.ViewEvents>() {

    sealed class ViewEvents {
        object FaqsClicked : ViewEvents()
    }

    fun handleFaqsClickedOnList() {
        // sendViewEvent runs in a coroutine launched on viewModelScope, so the trackEvent call
        // below does not wait for it to finish.
        viewModelScope.launch {
            sendViewEvent(ViewEvents.FaqsClicked)
        }
        eventTracker.trackEvent(RelaxServicesListEvents.ActionClickHowItWorks)
    }

    fun handleFaqsClickedOnDetail() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.FaqsClicked)
        }
        eventTracker.trackEvent(RelaxServicesDetailEvents.ActionClickHowItWorks)
    }

}
