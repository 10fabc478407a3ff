/*
 * Drives one day's page of scheduled-turn time slots. Params carry the day, the slot codes come
 * from the matching provider timetable in the session, and the business type is read once at
 * construction for analytics. The state starts as Loading, then the extra initialization step
 * replaces it with Content holding the day's slot codes and a flag for the "for now" option. Slot
 * clicks are tracked and stored as the selected code, while the "for now" button is passed to the
 * view as a one-off event.
 */
package com.melnemex.feature.turnscheduled.presentation.page

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.usecase.TimeSlotCodeToDateTime
import com.melnemex.feature.turnscheduled.domain.session.TurnScheduledSession
import com.melnemex.feature.turnscheduled.presentation.data.analytics.TurnScheduledEvents
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class TurnScheduledPageViewModel(
    private val turnScheduledSession: TurnScheduledSession,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    params: TurnScheduledPageViewModel.Params,
) :
    JeffViewModel<TurnScheduledPageViewModel.ViewState, TurnScheduledPageViewModel.ViewEvents>(),
    TimeSlotCodeToDateTime {
    data class Params(val localDate: LocalDate)

    private val localDate = params.localDate
    /**
     * Read once here, so every tracked slot click reports the business type the session held when
     * this view model was created.
     */
    private val businessType = turnScheduledSession.businessType

    sealed class ViewState {
        data class Content(
            val date: String,
            val showForNow: Boolean,
            val timeSlotCodeList: List<String>,
            val selectedTimeSlotCode: String? = null,
        ) : ViewState()

        object Error : ViewState()
        object Loading : ViewState()
    }

    sealed class ViewEvents {
        object TurnForNowClicked : ViewEvents()
    }

    /**region: life cycle */
    override suspend fun getInitialViewState(): ViewState.Loading =
        ViewState.Loading

    override suspend fun extraInitializationSteps() {
        updateProviderTimetables()
    }

    /**region: private functions */
    private fun updateProviderTimetables() {
        // Matches by string, so a timetable's date must use the same yyyy-MM-dd form that Joda's
        // LocalDate.toString produces; with no match the page gets an empty slot list.
        val providerTimetable = turnScheduledSession.providerTimetables.firstOrNull { timetable ->
            timetable.date == localDate.toString()
        }

        val timeSlotSessions = providerTimetable?.timeSlotCodes ?: emptyList()
        val now = LocalDateTime.now()
        var showForNow = false

        // The first slot is offered as "for now" when it has already started today
        if (now.toLocalDate().isEqual(localDate)) {
            val timeSlotCodeForNow = timeSlotSessions.firstOrNull()
            val dateTimeForNow = timeSlotCodeForNow?.toLocalDateTime(localDate)
            // Only the first component of the converted slot, its start time, is compared with the
            // current time.
            dateTimeForNow?.let { (startTime) ->
                if (startTime.isBefore(now)) showForNow = true
            }
        }

        updateViewState {
            ViewState.Content(
                date = localDate.toString("yyyy-MM-dd"),
                showForNow = showForNow,
                timeSlotCodeList = timeSlotSessions.drop(if (showForNow) 1 else 0),
                selectedTimeSlotCode = "",
            )
        }

    }

    /**region: public functions */
    fun onTimeSlotCodeClick(timeSlotCode: String) {
        // Tracks the click before the state changes, sending the raw slot code as the range and
        // the page's day as day and month.
        analyticsTrackerComponent.trackEvent(
            TurnScheduledEvents.ActionClickSelectAvailabilityForLater(
                businessType = businessType,
                rangeTime = timeSlotCode,
                dayAndMonth = localDate.toString("dd/MM"),
            )
        )
        // Requires the Content state; the cast throws if called while Loading or Error.
        updateViewState {
            (viewState as ViewState.Content).copy(selectedTimeSlotCode = timeSlotCode)
        }
    }

    fun handleTurnForNowClicked() {
        // sendViewEvent runs in a coroutine in viewModelScope, so it is cancelled along with the
        // view model.
        viewModelScope.launch {
            sendViewEvent(ViewEvents.TurnForNowClicked)
        }
    }


}
