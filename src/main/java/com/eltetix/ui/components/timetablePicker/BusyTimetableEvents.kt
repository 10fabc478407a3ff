/*
 * Defines the three analytics events that the busy-slot dialog sends. Each event is a singleton
 * whose name is its matching string constant and whose parameters map stays empty. Because the
 * class is sealed, its subclasses can only be declared in this package.
 */
package com.eltetix.ui.components.timetablePicker

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val NAVIGATION_VIEW_SATURATED_SLOT: String = "NAVIGATION_VIEW_SATURATED_SLOT"

private const val ACTION_CLICK_CONFIRM_SATURATED_SLOT: String = "ACTION_CLICK_CONFIRM_SATURATED_SLOT"

private const val ACTION_CLICK_CHANGE_SCHEDULE_SATURATED_SLOT: String =
    "ACTION_CLICK_CHANGE_SCHEDULE_SATURATED_SLOT"

/**
 * The parameters default to an empty map, and none of the objects below pass any.
 */
sealed class BusyTimetableEvents constructor(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) :
    SegmentAndFirebaseEvent {
    object NavigationViewSaturatedSlot : BusyTimetableEvents(
        NAVIGATION_VIEW_SATURATED_SLOT
    )

    object ActionClickConfirmSaturatedSlot : BusyTimetableEvents(
        ACTION_CLICK_CONFIRM_SATURATED_SLOT
    )

    object ActionClickChangeScheduleSaturatedSlot : BusyTimetableEvents(
        ACTION_CLICK_CHANGE_SCHEDULE_SATURATED_SLOT
    )
}
