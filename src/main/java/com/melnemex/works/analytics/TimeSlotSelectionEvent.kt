/*
 * Defines the analytics events for the Works time-slot selection flow, each subtype fixing an
 * event name and a parameter map that it exposes through the SegmentAndFirebaseEvent name and
 * parameters properties. Objects are singletons whose maps never change. Data classes build their
 * map once at construction from their constructor properties, and their generated equality
 * compares only those properties. Every subtype tags its map with "Vertical" set to "Works", then
 * adds its own keys.
 */
package com.melnemex.works.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * Defaults to an empty map, but every subtype here passes its own map.
 */
sealed class TimeSlotSelectionEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    object NavigationView : TimeSlotSelectionEvent(
        name = "NAVIGATION_VIEW_TIME_SLOT_SELECTION",
        parameters = hashMapOf(
            "Vertical" to "Works"
        )
    )

    /**
     * "Type" carries the raw code of the tapped slot.
     */
    data class OnSelectTimeSlot(val timeSlotCode: String) : TimeSlotSelectionEvent(
        name = "ACTION_CLICK_SELECT_TIME_SLOT",
        parameters = hashMapOf(
            "Vertical" to "Works",
            "Type" to timeSlotCode
        )
    )

    /**
     * Uses the same keys as OnSelectTimeSlot, so only the event name tells select and deselect
     * apart.
     */
    data class OnDeselectTimeSlot(val timeSlotCode: String) : TimeSlotSelectionEvent(
        name = "ACTION_CLICK_DESELECT_TIME_SLOT",
        parameters = hashMapOf(
            "Vertical" to "Works",
            "Type" to timeSlotCode
        )
    )

    /**
     * "Date" holds the day's position as an Int, not a date value, and "Had Selection" falls back
     * to false when the caller omits it.
     */
    data class OnSelectOtherDay(
        val timeSlotDayPosition: Int,
        val hadSelection: Boolean = false
    ) : TimeSlotSelectionEvent(
        name = "ACTION_CLICK_SELECT_OTHER_DAY",
        parameters = hashMapOf(
            "Vertical" to "Works",
            "Date" to timeSlotDayPosition,
            "Had Selection" to hadSelection
        )
    )

    /**
     * Same keys and defaults as OnSelectOtherDay; only the event name differs.
     */
    data class OnSelectDisabledOtherDay(
        val timeSlotDayPosition: Int,
        val hadSelection: Boolean = false
    ) : TimeSlotSelectionEvent(
        name = "ACTION_CLICK_SELECT_DISABLED_OTHER_DAY",
        parameters = hashMapOf(
            "Vertical" to "Works",
            "Date" to timeSlotDayPosition,
            "Had Selection" to hadSelection
        )
    )

    object OnSelectNonAdjacentTimeSlot : TimeSlotSelectionEvent(
        name = "ACTION_CLICK_SELECT_NON_ADJACENT_SLOT",
        parameters = hashMapOf(
            "Vertical" to "Works"
        )
    )

    /**
     * The event is sent under a name unlike the class name, so look it up by the string shown.
     */
    object OnClickInNonAdjacentBanner : TimeSlotSelectionEvent(
        name = "ACTION_CLICK_TIME_SLOT_ADJACENT_SMOKE_TEST",
        parameters = hashMapOf(
            "Vertical" to "Works"
        )
    )

    /**
     * Codes ["A", "B"] at day position 2 give Type "A,B", Quantity 2 and Date 2, with codes joined
     * in list order and no spaces; an empty list gives Quantity 0.
     */
    data class OnConfirmTimeSlots(
        val timeSlotCodes: List<String>,
        val timeSlotDayPosition: Int
    ) : TimeSlotSelectionEvent(
        name = "ACTION_CLICK_CONFIRM_TIME_SLOT",
        parameters = hashMapOf(
            "Vertical" to "Works",
            "Type" to timeSlotCodes.joinToString(","),
            "Quantity" to timeSlotCodes.size,
            "Date" to timeSlotDayPosition
        )
    )

    /**
     * State is sent as the string "on" or "off" rather than as a Boolean, for example "on" when
     * isChecked is true.
     */
    data class ActionClickAllDaySwitch(val isChecked: Boolean) : TimeSlotSelectionEvent(
        name = "ACTION_CLICK_ALL_DAY_SWITCH",
        parameters = hashMapOf(
            "Vertical" to "Works",
            "State" to if (isChecked) "on" else "off"
        )
    )

    object NavigationDialogAllDayNoAvailable : TimeSlotSelectionEvent(
        name = "NAVIGATION_DIALOG_ALL_DAY_NO_AVAILABLE",
        parameters = hashMapOf(
            "Vertical" to "Works"
        )
    )

    object ActionClickCallWorkspace : TimeSlotSelectionEvent(
        name = "ACTION_CLICK_CALL_WORKSPACE",
        parameters = hashMapOf(
            "Vertical" to "Works"
        )
    )
}

private const val WORKS = "Works"
private const val VERTICAL = "Vertical"
private const val DATE = "Date"
private const val TYPE = "Type"
private const val QUANTITY = "Quantity"
private const val STATE = "State"
private const val HAD_SELECTION = "Had Selection"

private const val NAVIGATION_VIEW_TIME_SLOT_SELECTION =
    "NAVIGATION_VIEW_TIME_SLOT_SELECTION"
private const val ACTION_CLICK_TIME_SLOT_ADJACENT_SMOKE_TEST =
    "ACTION_CLICK_TIME_SLOT_ADJACENT_SMOKE_TEST"
private const val ACTION_CLICK_ALL_DAY_SWITCH =
    "ACTION_CLICK_ALL_DAY_SWITCH"
private const val ACTION_CLICK_CALL_WORKSPACE =
    "ACTION_CLICK_CALL_WORKSPACE"
private const val NAVIGATION_DIALOG_ALL_DAY_NO_AVAILABLE =
    "NAVIGATION_DIALOG_ALL_DAY_NO_AVAILABLE"
private const val ACTION_CLICK_CONFIRM_TIME_SLOT =
    "ACTION_CLICK_CONFIRM_TIME_SLOT"
private const val ACTION_CLICK_SELECT_TIME_SLOT =
    "ACTION_CLICK_SELECT_TIME_SLOT"
private const val ACTION_CLICK_DESELECT_TIME_SLOT =
    "ACTION_CLICK_DESELECT_TIME_SLOT"
private const val ACTION_CLICK_SELECT_OTHER_DAY =
    "ACTION_CLICK_SELECT_OTHER_DAY"
private const val ACTION_CLICK_SELECT_DISABLED_OTHER_DAY =
    "ACTION_CLICK_SELECT_DISABLED_OTHER_DAY"
private const val ACTION_CLICK_SELECT_NON_ADJACENT_SLOT =
    "ACTION_CLICK_SELECT_NON_ADJACENT_SLOT"
