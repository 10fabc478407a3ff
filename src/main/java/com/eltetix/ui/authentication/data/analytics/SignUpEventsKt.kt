/*
 * Holds the event names, parameter keys and parameter values that SignUpEvents uses to build its
 * events, all internal to the module. Each event name constant equals its own identifier as a
 * string. Keys and values are readable labels that make up the parameter maps.
 */
package com.eltetix.ui.authentication.data.analytics

/**
 * These are lambdas rather than constants because the page number is inserted at call time, so 3
 * gives "Page 3" or "Back Page 3".
 */
internal val PAGE: (Int) -> String = { "Page $it" }
internal val BACK_PAGE: (Int) -> String = { "Back Page $it" }

internal const val NAVIGATION_VIEW_SIGNUP = "NAVIGATION_VIEW_SIGNUP"
internal const val NAVIGATION_VIEW_LOGIN = "NAVIGATION_VIEW_LOGIN"
internal const val ACTION_SWIPE_SIGNUP = "ACTION_SWIPE_SIGNUP"
internal const val CUSTOMER_LOGIN_ERROR = "CUSTOMER_LOGIN_ERROR"
internal const val CUSTOMER_REGISTER_ERROR = "CUSTOMER_REGISTER_ERROR"
internal const val ACTION_CLICK_REGISTER = "ACTION_CLICK_REGISTER"
internal const val ACTION_CLICK_FORGOT_PASSWORD = "ACTION_CLICK_FORGOT_PASSWORD"
internal const val ACTION_CLICK_BUTTON_EMAIL_LOGIN = "ACTION_CLICK_BUTTON_EMAIL_LOGIN"
internal const val ACTION_CLICK_BUTTON_FACEBOOK = "ACTION_CLICK_BUTTON_FACEBOOK"
internal const val ACTION_CLICK_BUTTON_GOOGLE = "ACTION_CLICK_BUTTON_GOOGLE"

/**
 * The constants from here down are map keys (COUNTRY_CODE, VERTICAL, VARIANT, VIEW, SOURCE) or the
 * fixed values paired with them.
 */
internal const val COUNTRY_CODE = "Country Code"
internal const val VERTICAL = "Vertical"
internal const val VARIANT = "Variant"
internal const val JEFF = "Jeff"
internal const val NEW = "New"
internal const val OLD = "Old"
internal const val VIEW = "View"

internal const val SOURCE = "Source"
internal const val FACEBOOK = "Facebook"
internal const val GOOGLE = "Google"
internal const val EMAIL = "Email"

internal const val CUSTOMER_ID = "Customer Id"
internal const val REGISTER = "Register"
internal const val LOGIN = "Login"
