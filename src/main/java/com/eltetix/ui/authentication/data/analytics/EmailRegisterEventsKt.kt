package com.eltetix.ui.authentication.data.analytics

/**
 * Registration events names
 */
private const val NAVIGATION_VIEW_REGISTER = "NAVIGATION_VIEW_REGISTER"
/**
 * Each value is used verbatim as an event's name.
 */
private const val ACTION_CLICK_REGISTER_FINAL = "ACTION_CLICK_REGISTER_FINAL"
private const val ACTION_CLICK_CHECK_TERMS_AND_CONDITIONS =
    "ACTION_CLICK_CHECK_TERMS_AND_CONDITIONS"
