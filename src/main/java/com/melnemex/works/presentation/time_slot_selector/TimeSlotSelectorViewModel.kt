/*
 * Drives a screen where a user picks one day of a room's time slots and a run of slots within that
 * day, then confirms a booking. extraInitializationSteps loads the days into ViewState.
 * handleEvent then sends each UI event to a handler that reads currentState, records an analytics
 * event, and either writes a new state copy or emits a one-off Effect. ViewState works out what
 * the screen shows: which days are available, the index of the shown day and that day's selectable
 * slots. Changing day while slots are selected takes two steps: DaySelected parks the target in
 * attemptSelectedDay, and OnKeepSelectionClicked or OnClearSelectionClicked then resolves it.
 */
package com.melnemex.works.presentation.time_slot_selector

import arrow.core.Either
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.library.base.presentation.viewmodel.JeffViewModel
import com.melnemex.library.base.presentation.viewmodel.UiEffect
import com.melnemex.library.base.presentation.viewmodel.UiEvent
import com.melnemex.library.base.presentation.viewmodel.UiState
import com.melnemex.works.analytics.TimeSlotSelectionEvent
import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.model.TimeSlotDay
import com.melnemex.works.domain.usecase.CheckTimeSlotsAdjacentSelectionUseCase
import com.melnemex.works.domain.usecase.GetNextRoomTimeSlotsUseCase
import com.melnemex.works.domain.usecase.GetTimeSlotsDisablingNotAdjacentUseCase
import com.melnemex.works.domain.usecase.GetWorkspacePhoneByRoomIdUseCase

/**
 * roomId is passed to the slot and phone use cases and is echoed back in the booking confirmation
 * effect.
 */
class TimeSlotSelectorViewModel(
    val getNextRoomTimeSlotsUseCase: GetNextRoomTimeSlotsUseCase,
    val getTimeSlotsDisablingNotAdjacentUseCase: GetTimeSlotsDisablingNotAdjacentUseCase,
    val checkTimeSlotsAdjacentSelectionUseCase: CheckTimeSlotsAdjacentSelectionUseCase,
    val getWorkspacePhoneByRoomIdUseCase: GetWorkspacePhoneByRoomIdUseCase,
    val analyticsTrackerComponent: AnalyticsTrackerComponent,
    val roomId: String
) : JeffViewModel<TimeSlotSelectorViewModel.ViewState, TimeSlotSelectorViewModel.Event, TimeSlotSelectorViewModel.Effect>() {

    /**
     * fixedTimeSlotsForDay holds the slot list returned by the disabling use case after an
     * accepted toggle. While it is non-null it replaces the day's own slots in getTimeSlotsForDay,
     * and switching or clearing the day resets it to null.
     */
    data class ViewState(
        val isLoading: Boolean,
        val listOfDays: List<TimeSlotDay> = emptyList(),
        val attemptSelectedDay: TimeSlotDay? = null,
        val selectedDay: TimeSlotDay? = null,
        val selectedTimeSlots: List<TimeSlot> = emptyList(),
        private val fixedTimeSlotsForDay: List<TimeSlot>? = null,
    ) : UiState {
        /**
         * A day counts as available only if at least one of its slots has available set, so a day
         * with an empty slot list maps to false.
         */
        fun getDaysAndAvailability(): Map<TimeSlotDay, Boolean> = listOfDays.associateWith { day ->
            day.timeSlots.isNotEmpty() && day.timeSlots.any { timeSlot -> timeSlot.available }
        }

        /**
         * Picks the list entry whose hash code matches selectedDay's, but only if that day is
         * available. Otherwise it picks the first available day, then the first day, and gives
         * null for an empty list. Example: with days [A unavailable, B available] and A selected,
         * the result is B.
         */
        private fun getSelectedDayOrFirst(): TimeSlotDay? = listOfDays.firstOrNull { day ->
            day.hashCode() == selectedDay.hashCode()
        }.takeIf {
            getDaysAndAvailability()[it] ?: false
        } ?: listOfDays.firstOrNull {
            getDaysAndAvailability()[it] ?: false
        } ?: listOfDays.firstOrNull()

        /**
         * indexOf returns -1 when the pick is null, which happens for an empty list, so an empty
         * screen still reports index 0.
         */
        fun getSelectedDayIndex(): Int = listOfDays.indexOf(getSelectedDayOrFirst()).takeIf {
            it != -1
        } ?: 0 // Fall back to the first day when the day is not in the list

        /**
         * Slots come from fixedTimeSlotsForDay first, then from the picked day. If none of them is
         * available the result is empty, so a fully booked day shows no slots. Each entry is
         * marked selected when it appears in selectedTimeSlots.
         */
        fun getTimeSlotsForDay(): List<SelectableTimeSlot> = (
                fixedTimeSlotsForDay
                    ?: getSelectedDayOrFirst()?.timeSlots
                )?.takeIf { timeSlots -> timeSlots.any { it.available } }?.map {
            SelectableTimeSlot(
                timeSlot = it,
                isSelected = selectedTimeSlots.contains(it)
            )
        } ?: emptyList()

        /**
         * Compares counts only. With no shown slots and no selection both sizes are 0, so it
         * reports true.
         */
        fun isAllDayChecked(): Boolean = selectedTimeSlots.size == getTimeSlotsForDay().size
    }

    sealed class Event : UiEvent {
        data class TimeSlotSelected(val timeSlot: TimeSlot) : Event()

        data class DaySelected(val position: Int) : Event()

        data class DayClicked(val position: Int, val isEnabled: Boolean) : Event()

        data class AllDayChecked(val isChecked: Boolean) : Event()

        object SelectionConfirmed : Event()

        object NonAdjacentBannerClicked : Event()

        object OnKeepSelectionClicked : Event()

        object OnClearSelectionClicked : Event()

        object OnCallToWorkspace : Event()
    }

    sealed class Effect : UiEffect {
        data class ShowRoomBookingConfirmation(
            val roomId: String,
            val timeSlotDay: TimeSlotDay,
            val timeSlots: List<TimeSlot>
        ) : Effect()

        object ShowBookingNonAdjacentSlots : Effect()

        object ShowBookingInOtherDay : Effect()

        object ShowAllDayNotAvailable : Effect()

        data class CallToWorkspace(val phone: String) : Effect()
    }

    /**
     * The screen starts in a loading state with no days; extraInitializationSteps clears the
     * loading flag on both success and failure.
     */
    override fun createInitialState() = ViewState(isLoading = true)

    override suspend fun extraInitializationSteps() {
        analyticsTrackerComponent.trackEvent(TimeSlotSelectionEvent.NavigationView)

        // On failure the stack trace is printed and loading ends with no days.
        getNextRoomTimeSlotsUseCase.invoke(roomId).fold({
            it.printStackTrace()
            setState { copy(isLoading = false) }
        }, {
            // On success the first day becomes selectedDay whatever its availability, and
            // getSelectedDayOrFirst moves the display to an available day if that first day has
            // none.
            setState {
                copy(
                    isLoading = false,
                    listOfDays = it,
                    selectedDay = it.firstOrNull(),
                    selectedTimeSlots = emptyList()
                )
            }
        })
    }

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.TimeSlotSelected -> handleSelectedTimeSlot(event.timeSlot)
            is Event.DaySelected -> handleSelectDay(event.position)
            is Event.DayClicked -> handleClickDay(event.position, event.isEnabled)
            is Event.SelectionConfirmed -> handleConfirmSelection()
            is Event.NonAdjacentBannerClicked -> handleNonAdjacentBannerClicked()
            is Event.OnKeepSelectionClicked -> handleOnKeepSelectionClicked()
            is Event.OnClearSelectionClicked -> handleOnClearSelectionClicked()
            is Event.AllDayChecked -> handleOnAllDayChecked(event.isChecked)
            is Event.OnCallToWorkspace -> handleCallToWorkspace()
        }
    }

    private suspend fun handleCallToWorkspace() {
        analyticsTrackerComponent.trackEvent(TimeSlotSelectionEvent.ActionClickCallWorkspace)

        val getWorkspacePhoneEither = getWorkspacePhoneByRoomIdUseCase.invoke(roomId)
        // A Left result is ignored, so no effect is emitted. The field b holds the Right value,
        // which is the phone string.
        when (getWorkspacePhoneEither) {
            is Either.Left -> Unit
            is Either.Right -> {
                val workspacePhone = getWorkspacePhoneEither.b

                setEffect {
                    Effect.CallToWorkspace(
                        phone = workspacePhone
                    )
                }
            }
        }
    }

    private fun handleSelectedTimeSlot(selectedTimeSlot: TimeSlot) {
        // The state is captured once, so every copy below builds on this snapshot rather than on
        // the loading-state write.
        val currentState = this.currentState
        setState { currentState.copy(isLoading = true) }

        // Adjacency is checked against selectedDay's own slots, not against fixedTimeSlotsForDay
        // or the day picked for display.
        val allAvailableTimeSlots = currentState.selectedDay?.timeSlots ?: emptyList()
        val selectedTimeSlots = currentState.selectedTimeSlots.toMutableList()

        // Tapping an already selected slot removes it, and tapping any other slot adds it; the
        // toggled list is then validated as a whole.
        if (selectedTimeSlots.contains(selectedTimeSlot)) {
            analyticsTrackerComponent.trackEvent(
                TimeSlotSelectionEvent.OnDeselectTimeSlot(
                    timeSlotCode = selectedTimeSlot.code
                )
            )

            selectedTimeSlots.remove(selectedTimeSlot)
        } else {
            analyticsTrackerComponent.trackEvent(
                TimeSlotSelectionEvent.OnSelectTimeSlot(
                    timeSlotCode = selectedTimeSlot.code
                )
            )

            selectedTimeSlots.add(selectedTimeSlot)
        }

        // If the toggled set passes the check, it is stored together with the slot list recomputed
        // by the disabling use case, which then drives getTimeSlotsForDay.
        if (checkTimeSlotsAdjacentSelectionUseCase.invoke(allAvailableTimeSlots, selectedTimeSlots)) {
            getTimeSlotsDisablingNotAdjacentUseCase.invoke(
                allAvailableTimeSlots,
                selectedTimeSlots
            ).also { fixedTimeSlots ->
                setState {
                    currentState.copy(
                        isLoading = false,
                        selectedTimeSlots = selectedTimeSlots,
                        fixedTimeSlotsForDay = fixedTimeSlots
                    )
                }
            }
        } else {
            // On rejection the toggled list is dropped and the previous selection stays. Only the
            // loading flag is reset, and an effect explaining non-adjacent slots is emitted.
            analyticsTrackerComponent.trackEvent(
                TimeSlotSelectionEvent.OnSelectNonAdjacentTimeSlot
            )

            setEffect { Effect.ShowBookingNonAdjacentSlots }
            setState { currentState.copy(isLoading = false) }
        }
    }

    private fun handleSelectDay(position: Int) {
        val currentState = this.currentState

        analyticsTrackerComponent.trackEvent(
            TimeSlotSelectionEvent.OnSelectOtherDay(
                timeSlotDayPosition = position,
                hadSelection = currentState.selectedTimeSlots.isNotEmpty()
            )
        )

        // With slots already chosen, the day does not change yet. The target is parked in
        // attemptSelectedDay, and ShowBookingInOtherDay lets the user keep or clear the selection.
        // An out-of-range position falls back to the first day, or to null for an empty list.
        if (currentState.selectedTimeSlots.isNotEmpty()) {
            setEffect { Effect.ShowBookingInOtherDay }

            setState {
                currentState.copy(
                    attemptSelectedDay = listOfDays.getOrNull(position) ?: listOfDays.firstOrNull()
                )
            }
        } else {
            // Without a selection the switch happens at once, and any parked target and fixed slot
            // list are cleared.
            setState {
                currentState.copy(
                    attemptSelectedDay = null,
                    selectedDay = listOfDays.getOrNull(position) ?: listOfDays.firstOrNull(),
                    selectedTimeSlots = emptyList(),
                    fixedTimeSlotsForDay = null
                )
            }
        }
    }

    private fun handleClickDay(position: Int, isEnabled: Boolean) {
        // Clicks on enabled days do nothing here; a click on a disabled day only sends an
        // analytics event.
        if (isEnabled.not()) {
            analyticsTrackerComponent.trackEvent(
                TimeSlotSelectionEvent.OnSelectDisabledOtherDay(position)
            )
        }
    }

    private fun handleConfirmSelection() {
        currentState.apply {
            // timeSlotDayPosition is -1 when selectedDay is null or not found in listOfDays.
            analyticsTrackerComponent.trackEvent(
                TimeSlotSelectionEvent.OnConfirmTimeSlots(
                    timeSlotCodes = selectedTimeSlots.map { it.code },
                    timeSlotDayPosition = listOfDays.indexOf(selectedDay)
                )
            )

            // The confirmation effect needs both a day and a non-empty selection; otherwise only
            // the analytics event above is sent.
            if (selectedDay != null && selectedTimeSlots.isNotEmpty()) {
                setEffect {
                    Effect.ShowRoomBookingConfirmation(
                        roomId,
                        selectedDay,
                        selectedTimeSlots
                    )
                }
            }
        }
    }

    private fun handleNonAdjacentBannerClicked() {
        analyticsTrackerComponent.trackEvent(TimeSlotSelectionEvent.OnClickInNonAdjacentBanner)

        // Shows the same non-adjacent explanation effect that a rejected toggle raises.
        setEffect { Effect.ShowBookingNonAdjacentSlots }
    }

    private fun handleOnKeepSelectionClicked() {
        val currentState = this.currentState
        // Keeps the current day and selection and only drops the parked target day.
        setState { currentState.copy(attemptSelectedDay = null) }
    }

    private fun handleOnClearSelectionClicked() {
        val currentState = this.currentState
        // Moves to the parked day, read inside the lambda, which is null if nothing was parked. It
        // also empties the selection and the fixed slot list.
        setState {
            currentState.copy(
                selectedDay = attemptSelectedDay,
                selectedTimeSlots = emptyList(),
                fixedTimeSlotsForDay = null
            )
        }
    }

    private fun handleOnAllDayChecked(isChecked: Boolean) {
        analyticsTrackerComponent.trackEvent(
            TimeSlotSelectionEvent.ActionClickAllDaySwitch(isChecked)
        )

        if (isChecked) {
            // The check passes only if every shown slot is available. Example: shown slots [9:00
            // available, 10:00 taken] fail the check and open the dialog. A day with no available
            // slots gives an empty list, for which all is true, so nothing gets selected and no
            // dialog appears.
            if (currentState.getTimeSlotsForDay().all { it.timeSlot.available }) {
                setState {
                    // The whole shown list is stored directly, without the adjacency use case, and
                    // fixedTimeSlotsForDay is left unchanged.
                    copy(selectedTimeSlots = getTimeSlotsForDay().map { it.timeSlot })
                }
            } else {
                analyticsTrackerComponent.trackEvent(
                    TimeSlotSelectionEvent.NavigationDialogAllDayNoAvailable
                )

                setState {
                    copy(selectedTimeSlots = selectedTimeSlots)
                }
                setEffect { Effect.ShowAllDayNotAvailable }
            }
        } else {
            // Unchecking clears the selection but leaves fixedTimeSlotsForDay as it was.
            setState {
                copy(selectedTimeSlots = emptyList())
            }
        }
    }
}
