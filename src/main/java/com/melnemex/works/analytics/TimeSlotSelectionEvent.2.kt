package com.melnemex.works.analytics

/**
 * Private to this file, so the same names in other event files of this package do not clash.
 */
private const val WORKS = "Works"
private const val VERTICAL = "Vertical"
private const val DATE = "Date"
private const val TYPE = "Type"
private const val QUANTITY = "Quantity"
private const val STATE = "State"
private const val HAD_SELECTION = "Had Selection"

/**
 * Event names are sent as these literal strings; changing the text, not the constant name, starts
 * a new event.
 */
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
