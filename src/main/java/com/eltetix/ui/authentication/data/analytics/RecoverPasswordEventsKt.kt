/*
 * Names for the recover-password events, plus the Exists parameter key, which unlike the event
 * names is not in upper case.
 */
package com.eltetix.ui.authentication.data.analytics

/**
 * Recover password screen events names
 */
internal const val NAVIGATION_VIEW_FORGOT_PASSWORD = "NAVIGATION_VIEW_FORGOT_PASSWORD"
internal const val ACTION_CLICK_RESTORE_PASSWORD = "ACTION_CLICK_RESTORE_PASSWORD"
internal const val EXISTS = "Exists"
