package com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.checkout.domain.model.SelectedTimeSlot
import com.eltetix.ui.checkout.domain.model.Timetable
import com.eltetix.ui.checkout.domain.service.CheckoutFastDeliveryAdapter
import com.eltetix.ui.checkout.domain.service.CheckoutVisitService
import com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot.ChooseTimeSlotViewModel.ViewState.Content
import com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot.ChooseTimeSlotViewModel.ViewState.Error
import com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot.ChooseTimeSlotViewModel.ViewState.Loading
import kotlinx.coroutines.launch

internal class ChooseTimeSlotViewModel(
    private val chooseTimeSlotMode: ChooseTimeSlotMode,
    private val checkoutVisitService: CheckoutVisitService,
    private val checkoutFastDeliveryAdapter: CheckoutFastDeliveryAdapter,
) : JeffViewModel<ChooseTimeSlotViewModel.ViewState, ChooseTimeSlotViewModel.ViewEvents>() {

    @Stable
    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        data class Content(val timetables: List<SelectableTimetable>) : ViewState() {
            // A content implies a selected timetable. Therefore, we can assume that a SelectableTimetable
            // with isSelected = true exists. If it does not exist, we want to crash since the app
            // is in an invalid state anyway.
            val selectedTimetable: SelectableTimetable
                get() = timetables.first(SelectableTimetable::isSelected)
        }
    }

    @Stable
    sealed class ViewEvents {
        class SelectTimeSlot(val selectedTimeSlot: SelectedTimeSlot) : ViewEvents()
    }

    override suspend fun getInitialViewState(): ViewState {
        // Stays Loading until extraInitializationSteps replaces it with Content or Error.
        return Loading
    }

    override suspend fun extraInitializationSteps() {
        when (chooseTimeSlotMode) {
            is ChooseTimeSlotMode.Delivery -> retrieveDeliveryTimetables(chooseTimeSlotMode)
            is ChooseTimeSlotMode.Pickup -> retrievePickupTimetables(chooseTimeSlotMode)
        }
    }

    private suspend fun retrievePickupTimetables(pickupParams: ChooseTimeSlotMode.Pickup) {
        val address = pickupParams.address
        checkoutVisitService.getAvailablePickupTimeslotsForCurrentProvider(address)
            .formatSelectableTimetables()
            .fold(
                ifLeft = { updateViewState { Error } },
                ifRight = { timetables -> updateViewState { if (timetables.isEmpty()) Error else Content(timetables) } },
            )
    }

    private suspend fun retrieveDeliveryTimetables(deliveryParams: ChooseTimeSlotMode.Delivery) {
        val address = deliveryParams.address
        val pickupTimeSlot = deliveryParams.pickupTimeSlot
        // Fast delivery is requested only when the user chose it and it is currently selectable.
        val isFastDeliverySelected = checkoutFastDeliveryAdapter.userSelectedFastDelivery && checkoutFastDeliveryAdapter.isFastDeliverySelectable

        checkoutVisitService.getAvailableDeliveryTimeslotsForCurrentProvider(
            address = address,
            pickupTimeSlot = pickupTimeSlot,
            isExpressDelivery = isFastDeliverySelected,
        ).formatSelectableTimetables()
            .fold(
                ifLeft = { updateViewState { Error } },
                ifRight = { timetables -> updateViewState { if (timetables.isEmpty()) Error else Content(timetables) } },
            )
    }

    /**
     * Action to take when a timetable is selected. Only the timetable with the date of the newly
     * selected timetable is marked as selected.
     */
    fun handleTimetableSelected(timetable: SelectableTimetable) = assertViewStateIsContent {
        updateViewState {
            it.copy(
                timetables = it.timetables.map { t -> t.copy(isSelected = t.date == timetable.date) },
            )
        }
    }

    /**
     * @see [Content.selectedTimetable]
     */
    fun handleTimeSlotSelected(timeSlot: SelectableTimeSlot) = assertViewStateIsContent {
        val selectedTimetable = it.selectedTimetable

        updateViewState {
            it.copy(
                timetables = it.timetables.map { t ->
                    if (t.date == selectedTimetable.date) {

                        // Only the selected timetable's slots are rewritten. The other timetables
                        // keep their own slot selection, which stays at their first slot unless
                        // changed before. Slots match by value, so equal slots are all marked.
                        val updatedTimeSlots = selectedTimetable.timeSlots.map { ts ->
                            ts.copy(isSelected = ts.timeSlot == timeSlot.timeSlot)
                        }

                        selectedTimetable.copy(
                            timeSlots = updatedTimeSlots,
                        )
                    } else {
                        t
                    }
                },
            )
        }
    }

    fun handleSelectTimeSlot() = assertViewStateIsContent {
        // Uses the Content captured when the handler ran, not whatever state exists when the
        // coroutine starts.
        viewModelScope.launch {
            val selectedTimeSlot = with(it.selectedTimetable) {
                SelectedTimeSlot(
                    date = date,
                    timeSlot = timeSlots.first(SelectableTimeSlot::isSelected).timeSlot,
                )
            }

            sendViewEvent(ViewEvents.SelectTimeSlot(selectedTimeSlot))
        }
    }

    /**
     * Assert that the ViewState is Content.
     *
     * Many of the event handlers in this ViewModel only respond to the ViewState being Content. Therefore,
     * in addition to checking that the ViewState is Content, the state is then passed into the provided
     * lambda as a nice API to avoid needing to manually cast the ViewState to Content.
     */
    private inline fun assertViewStateIsContent(f: (Content) -> Unit) {
        // Reading viewState once into a local lets the smart cast to Content hold. Any other state
        // makes the handler a no-op.
        val viewState = viewState
        if (viewState is Content) {
            f(viewState)
        }
    }

    /**
     * Marks the first timetable and the first slot of every timetable as selected, so Content
     * starts with a selection. For three timetables the flags are true, false, false. An empty
     * list has nothing selected, so the callers show Error for it instead of Content.
     */
    private fun Either<Throwable, List<Timetable>>.formatSelectableTimetables(): Either<Throwable, List<SelectableTimetable>> = map {
        it.mapIndexed { i, timetable ->
            with(timetable) {
                SelectableTimetable(
                    date = date,
                    timeSlots = this.timeSlots.mapIndexed { index, timeSlot ->
                        SelectableTimeSlot(
                            timeSlot = timeSlot,
                            isSelected = index == 0,
                        )
                    },
                    // This defaults to selecting the first item.
                    isSelected = i == 0,
                )
            }
        }
    }

}
