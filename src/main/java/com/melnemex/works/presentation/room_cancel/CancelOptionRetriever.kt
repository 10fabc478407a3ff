/*
 * Maps each cancellation reason to its localized title string for display.
 */
package com.melnemex.works.presentation.room_cancel

import android.content.Context
import com.melnemex.works.R
import com.melnemex.works.domain.model.CancelOption

fun CancelOption.getTitle(context: Context): String {

    // This when has no else branch, so it compiles only while these four branches cover every
    // CancelOption. Adding a new option requires a new branch and string here.
    return when (this) {

        CancelOption.MeetingCanceled -> context.getString(R.string.works_cancel_booking_option_1)

        CancelOption.BookingError -> context.getString(R.string.works_cancel_booking_option_2)

        CancelOption.ChangeSchedule -> context.getString(R.string.works_cancel_booking_option_3)

        CancelOption.ChangeRoom -> context.getString(R.string.works_cancel_booking_option_4)
    }
}
