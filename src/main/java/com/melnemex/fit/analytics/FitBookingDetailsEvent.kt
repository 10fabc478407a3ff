/*
 * Defines the analytics events for the fitness booking detail screen as subtypes of a sealed
 * event. Each subtype's name and parameter map are fixed when the instance is constructed and
 * exposed through SegmentAndFirebaseEvent. Every map carries Vertical=Fitness and the class name,
 * then adds screen- or click-specific values such as the attendant count or the trainer. Because
 * the map is built in the superclass constructor call, it is computed once per instance from the
 * data-class fields.
 */
package com.melnemex.fit.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * Event names exposed as the name property; each subtype passes exactly one of them.
 */
private const val NAVIGATION_VIEW_BOOKING_DETAIL = "NAVIGATION_VIEW_BOOKING_DETAIL"
private const val ACTION_CLICK_BOOKING_DETAIL_TO_CLASS_DETAIL = "ACTION_CLICK_BOOKING_DETAIL_TO_CLASS_DETAIL"
private const val ACTION_CLICK_BOOKING_DETAIL_COPY_ONLINE_CLASS = "ACTION_CLICK_BOOKING_DETAIL_COPY_ONLINE_CLASS"
private const val ACTION_CLICK_BOOKING_DETAIL_CLICK_TITLE = "ACTION_CLICK_BOOKING_DETAIL_CLICK_TITLE"
private const val ACTION_CLICK_BOOKING_DETAIL_CLICK_ATTENDANTS = "ACTION_CLICK_BOOKING_DETAIL_CLICK_ATTENDANTS"
private const val ACTION_CLICK_BOOKING_DETAIL_TO_CANCEL_CLASS = "ACTION_CLICK_BOOKING_DETAIL_TO_CANCEL_CLASS"
private const val ACTION_CLICK_BOOKING_DETAILS_TRAINER = "ACTION_CLICK_BOOKING_DETAILS_TRAINER"

/**
 * Parameter keys and the Fitness value are private, so FitCancelClassEvent declares its own copies
 * with the same text.
 */
private const val VERTICAL = "Vertical"
private const val FIT = "Fitness"
private const val CLASS = "Class"
private const val TYPE = "Type"
private const val NUMBER_OF_ATTENDANTS = "Attendant Count"
private const val TRAINER = "Trainer"

sealed class FitBookingDetailsEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {

    // Screen Events
    data class ViewBookingDetailScreen(
        val className: String,
        val numberOfAttendants: Int?,
    ) : FitBookingDetailsEvent(
        NAVIGATION_VIEW_BOOKING_DETAIL,
        hashMapOf<String, Any>(
            VERTICAL to FIT,
            CLASS to className,
        ).apply {
            /**
             * The attendant key is added only when a count is known, so a null count yields a
             * two-entry map rather than a null value. The count is sent as text, so 12 becomes
             * "12".
             */
            if (numberOfAttendants != null) {
                this[NUMBER_OF_ATTENDANTS] = numberOfAttendants.toString()
            }
        },
    )

    // Click Events
    data class ActionClickBookingDetailToClassDetail(
        val className: String,
    ) : FitBookingDetailsEvent(
        ACTION_CLICK_BOOKING_DETAIL_TO_CLASS_DETAIL,
        hashMapOf<String, Any>(
            VERTICAL to FIT,
            CLASS to className,
        ),
    )

    data class ActionClickBookingDetailClickOnlineButton(
        val className: String,
    ) : FitBookingDetailsEvent(
        ACTION_CLICK_BOOKING_DETAIL_COPY_ONLINE_CLASS,
        hashMapOf<String, Any>(
            VERTICAL to FIT,
            CLASS to className,
        ),
    )

    data class ActionClickBookingDetailClickTitle(
        val className: String,
    ) : FitBookingDetailsEvent(
        ACTION_CLICK_BOOKING_DETAIL_CLICK_TITLE,
        hashMapOf<String, Any>(
            VERTICAL to FIT,
            CLASS to className,
        ),
    )

    /**
     * Here the attendant count is required and goes into the map as an Int, unconverted, so this
     * map always has three entries.
     */
    data class ActionClickBookingDetailClickAttendants(
        val className: String,
        val numberOfAttendants: Int,
    ) : FitBookingDetailsEvent(
        ACTION_CLICK_BOOKING_DETAIL_CLICK_ATTENDANTS,
        hashMapOf<String, Any>(
            VERTICAL to FIT,
            NUMBER_OF_ATTENDANTS to numberOfAttendants,
            CLASS to className,
        ),
    )

    data class ActionClickBookingDetailClickCancel(
        val className: String,
    ) : FitBookingDetailsEvent(
        ACTION_CLICK_BOOKING_DETAIL_TO_CANCEL_CLASS,
        hashMapOf<String, Any>(
            VERTICAL to FIT,
            CLASS to className,
        ),
    )

    /**
     * subStatus is reported under the Type key, giving four entries: Vertical, Trainer, Type and
     * Class.
     */
    data class ActionClickTrainer(
        val trainerName: String,
        val subStatus: String,
        val className: String
    ) : FitBookingDetailsEvent(
        ACTION_CLICK_BOOKING_DETAILS_TRAINER,
        hashMapOf<String, Any>(
            VERTICAL to FIT,
            TRAINER to trainerName,
            TYPE to subStatus,
            CLASS to className
        )
    )
}
