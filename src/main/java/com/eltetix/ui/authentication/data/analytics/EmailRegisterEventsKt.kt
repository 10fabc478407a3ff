/*
 * Event-name strings for the email registration events; each string is identical to its constant's
 * name.
 */
package com.eltetix.ui.authentication.data.analytics

/**
 * Registration events names
 */
internal const val NAVIGATION_VIEW_REGISTER = "NAVIGATION_VIEW_REGISTER"
internal const val ACTION_CLICK_REGISTER_FINAL = "ACTION_CLICK_REGISTER_FINAL"
internal const val ACTION_CLICK_CHECK_TERMS_AND_CONDITIONS =
    "ACTION_CLICK_CHECK_TERMS_AND_CONDITIONS"
