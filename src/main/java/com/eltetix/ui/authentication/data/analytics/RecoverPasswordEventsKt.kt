package com.eltetix.ui.authentication.data.analytics

/**
 * Recover password screen events names
 */
private const val NAVIGATION_VIEW_FORGOT_PASSWORD = "NAVIGATION_VIEW_FORGOT_PASSWORD"
private const val ACTION_CLICK_RESTORE_PASSWORD = "ACTION_CLICK_RESTORE_PASSWORD"
/**
 * Parameter keys use capitalised words, unlike the upper snake case event names.
 */
private const val EMAIL = "Email"
private const val EXISTS = "Exists"
