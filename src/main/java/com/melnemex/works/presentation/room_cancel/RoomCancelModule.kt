/*
 * Supplies the cancel screen's arguments for injection by reading the extras that
 * RoomCancelActivity writes from the SavedStateHandle.
 */
package com.melnemex.works.presentation.room_cancel

import androidx.lifecycle.SavedStateHandle
import com.melnemex.works.presentation.room_details.RoomBookingDate
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class RoomCancelModule {

    @Provides
    @Named("bookingId")
    fun bookingIdProvider(stateHandle: SavedStateHandle): String {
        // A missing booking id fails with IllegalStateException instead of injecting a value.
        return stateHandle.get<String>(RoomCancelActivity.EXTRA_WORKS_BOOKING_ID) ?: throw IllegalStateException(
            "Invalid argument: bookingId"
        )
    }

    @Provides
    @Named("bookingStartDate")
    fun bookingDateTimeProvider(stateHandle: SavedStateHandle): RoomBookingDate? {
        // Safe cast: a missing extra or one of another type gives null instead of throwing.
        return stateHandle.get<Any>(RoomCancelActivity.EXTRA_WORKS_ROOM_BOOKING_DATE) as? RoomBookingDate
    }
}
