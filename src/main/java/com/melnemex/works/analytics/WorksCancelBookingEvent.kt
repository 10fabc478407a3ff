/*
 * Defines the analytics events sent during the booking cancellation flow as a sealed hierarchy of
 * SegmentAndFirebaseEvent. Each subtype fixes its event name and builds its parameter map once,
 * when it is constructed, from its own fields. Every subtype carries the Vertical key set to
 * Works, and some add a reason label, an hours count or an exception text.
 */
package com.melnemex.works.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.works.domain.model.CancelOption

private const val WORKS = "Works"
private const val VERTICAL = "Vertical"
private const val REASON = "Reason"
private const val HOURS_BEFORE = "Hours Before"
private const val EXCEPTION = "Exception"
private const val SERVER_ERROR = "Server Error"

private const val NAVIGATION_VIEW_CONFIRM_CANCEL_BOOKING =
    "NAVIGATION_VIEW_CONFIRM_CANCEL_BOOKING"
private const val ACTION_CLICK_SELECT_REASON =
    "ACTION_CLICK_SELECT_REASON"
private const val ACTION_CLICK_DESELECT_REASON =
    "ACTION_CLICK_DESELECT_REASON"
private const val ACTION_CLICK_CONFIRM_CANCEL_BOOKING =
    "ACTION_CLICK_CONFIRM_CANCEL_BOOKING"
private const val BOOKING_CANCELATION_SUCCESS =
    "BOOKING_CANCELATION_SUCCESS"
private const val BOOKING_CANCELATION_ERROR =
    "BOOKING_CANCELATION_ERROR"

/**
 * The parameters default to an empty map, but every subtype here passes its own.
 */
sealed class WorksCancelBookingEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {

    companion object {

        /**
         * The when is used as an expression, so it must cover every CancelOption; adding an option
         * breaks compilation here until it gets a label. For example, ChangeRoom is reported as
         * Other room.
         */
        protected fun CancelOption.getReasonTitle() = when (this) {
            CancelOption.ChangeRoom -> "Other room"
            CancelOption.ChangeSchedule -> "Other schedule"
            CancelOption.MeetingCanceled -> "Meeting canceled"
            CancelOption.BookingError -> "Did not mean"
        }
    }

    object NavigationView : WorksCancelBookingEvent(
        name = NAVIGATION_VIEW_CONFIRM_CANCEL_BOOKING,
        parameters = hashMapOf(VERTICAL to WORKS),
    )

    /**
     * Select and deselect send the same reason label, so only the event name tells them apart.
     */
    data class OnSelectReason(val cancelOption: CancelOption) : WorksCancelBookingEvent(
        name = ACTION_CLICK_SELECT_REASON,
        parameters = hashMapOf(VERTICAL to WORKS, REASON to cancelOption.getReasonTitle())
    )

    data class OnDeselectReason(val cancelOption: CancelOption) : WorksCancelBookingEvent(
        name = ACTION_CLICK_DESELECT_REASON,
        parameters = hashMapOf(VERTICAL to WORKS, REASON to cancelOption.getReasonTitle())
    )

    /**
     * The hour count is sent as passed; its sign and range are not checked here.
     */
    data class OnConfirmBooking(val hoursBefore: Int) : WorksCancelBookingEvent(
        name = ACTION_CLICK_CONFIRM_CANCEL_BOOKING,
        parameters = hashMapOf(VERTICAL to WORKS, HOURS_BEFORE to hoursBefore)
    )

    object OnSuccess : WorksCancelBookingEvent(
        name = BOOKING_CANCELATION_SUCCESS,
        parameters = hashMapOf(VERTICAL to WORKS)
    )

    data class OnError(val exceptionString: String) : WorksCancelBookingEvent(
        name = BOOKING_CANCELATION_ERROR,
        parameters = hashMapOf(VERTICAL to WORKS, EXCEPTION to exceptionString)
    )
}
