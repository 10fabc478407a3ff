/*
 * Event names for the phone verification events, visible only within this module. Each string
 * matches its constant's name, but renaming a constant leaves the sent name unchanged unless the
 * string is edited too.
 */
package com.eltetix.ui.authentication.data.analytics

/**
 * Phone verification events names
 */
internal const val NAVIGATION_VIEW_PHONE_VALIDATION = "NAVIGATION_VIEW_PHONE_VALIDATION"
internal const val NAVIGATION_VIEW_PHONE_VALIDATION_FINAL =
    "NAVIGATION_VIEW_PHONE_VALIDATION_FINAL"
internal const val ACTION_CLICK_BEGIN_PHONE_VALIDATION = "ACTION_CLICK_BEGIN_PHONE_VALIDATION"
internal const val ACTION_CLICK_COMPLETE_PHONE_VALIDATION =
    "ACTION_CLICK_COMPLETE_PHONE_VALIDATION"
internal const val CUSTOMER_REJECT_PHONE_VALIDATION = "CUSTOMER_REJECT_PHONE_VALIDATION"
