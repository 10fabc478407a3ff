/*
 * Registers the Koin definitions for the room booking flow. Each of the three view models is
 * declared inside a scope named after its activity or fragment class, so it can only be resolved
 * within that screen's scope. Values known only when the screen opens arrive as parameters, and
 * shared use cases and trackers come from get().
 */
package com.melnemex.works.di

import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.model.TimeSlotDay
import com.melnemex.works.presentation.room_booking.RoomBookingActivity
import com.melnemex.works.presentation.room_booking.RoomBookingViewModel
import com.melnemex.works.presentation.room_booking_confirmation.RoomBookingConfirmationFragment
import com.melnemex.works.presentation.room_booking_confirmation.RoomBookingConfirmationViewModel
import com.melnemex.works.presentation.time_slot_selector.TimeSlotSelectorFragment
import com.melnemex.works.presentation.time_slot_selector.TimeSlotSelectorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val worksRoomBookingModule = module {
    // This view model takes no injected dependencies or parameters, so a request within this scope
    // needs no parametersOf.
    scope(named<RoomBookingActivity>()) {
        viewModel {
            RoomBookingViewModel()
        }
    }

    scope(named<TimeSlotSelectorFragment>()) {
        // The room id is taken from the first parameter. If the caller does not supply a String
        // there, resolution fails.
        viewModel { (roomId: String) ->
            TimeSlotSelectorViewModel(
                getNextRoomTimeSlotsUseCase = get(),
                getTimeSlotsDisablingNotAdjacentUseCase = get(),
                checkTimeSlotsAdjacentSelectionUseCase = get(),
                getWorkspacePhoneByRoomIdUseCase = get(),
                analyticsTrackerComponent = get(),
                roomId = roomId
            )
        }
    }

    scope(named<RoomBookingConfirmationFragment>()) {
        // Parameters are destructured by position, so callers must pass them in this order, for
        // example parametersOf(roomId, day, slots). Each get() is resolved by the type of the
        // constructor argument it fills.
        viewModel { (roomId: String, timeSlotDay: TimeSlotDay, timeSlots: List<TimeSlot>) ->
            RoomBookingConfirmationViewModel(
                getRoomByIdUseCase = get(),
                getRoomBookingPriceUseCase = get(),
                createRoomBookingUseCase = get(),
                analyticsTrackerComponent = get(),
                errorTrackerComponent = get(),
                paymentPreferences = get(),
                roomId = roomId,
                timeSlotDay = timeSlotDay,
                timeSlots = timeSlots
            )
        }
    }
}
