/*
 * Defines the analytics events for cancelling a fitness class: viewing the confirmation screen,
 * the cancel and confirm clicks, and the success or error outcome. The cases without parameters
 * are singleton objects, so each builds its Vertical=Fitness map once and shares it on every send.
 * Only the error case is a class, built per failure with the server error and exception text.
 */
package com.melnemex.fit.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val NAVIGATION_VIEW_CONFIRM_CANCEL_CLASS = "NAVIGATION_VIEW_CONFIRM_CANCEL_CLASS"
private const val ACTION_CLICK_CANCEL_CLASS = "ACTION_CLICK_CANCEL_CLASS"
private const val ACTION_CLICK_CONFIRM_CANCEL_CLASS = "ACTION_CLICK_CONFIRM_CANCEL_CLASS"

private const val CLASS_CANCELLATION_SUCCESS = "CLASS_CANCELLATION_SUCCESS"
private const val CLASS_CANCELLATION_ERROR = "CLASS_CANCELLATION_ERROR"

private const val VERTICAL = "Vertical"
private const val SERVER_ERROR = "Server Error"
private const val EXCEPTION = "Exception"
private const val FIT = "Fitness"

sealed class FitCancelClassEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {
    // Screens
    object ViewClassCancelScreen : FitCancelClassEvent(
        NAVIGATION_VIEW_CONFIRM_CANCEL_CLASS,
        hashMapOf(VERTICAL to FIT),
    )

    // Clicks
    object ClickOnCancelClass : FitCancelClassEvent(
        ACTION_CLICK_CANCEL_CLASS,
        hashMapOf(VERTICAL to FIT),
    )

    object ClickOnConfirmCancelClass : FitCancelClassEvent(
        ACTION_CLICK_CONFIRM_CANCEL_CLASS,
        hashMapOf(VERTICAL to FIT),
    )

    // Flow Events
    object OnClassCancelationSuccess : FitCancelClassEvent(
        CLASS_CANCELLATION_SUCCESS,
        hashMapOf(VERTICAL to FIT),
    )

    /**
     * This is a plain class rather than a data class, so two errors with equal strings are not
     * equal. The strings live only in the parameter map, not as properties.
     */
    class OnClassCancelationError(serverErrorString: String, exceptionString: String) :
        FitCancelClassEvent(
            CLASS_CANCELLATION_ERROR,
            hashMapOf(
                VERTICAL to FIT,
                SERVER_ERROR to serverErrorString,
                EXCEPTION to exceptionString,
            ),
        )
}
