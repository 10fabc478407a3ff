package com.melnemex.feature.selecthub.data.analytics

import com.melnemex.core.analytics.v2.BusinessTypeAnalyticsMapper

// PAGE
private const val NAVIGATION_VIEW_JEFF_STORES = "NAVIGATION_VIEW_JEFF_STORES"
private const val NAVIGATION_VIEW_GEOLOCATION_PERMISSIONS = "NAVIGATION_VIEW_GEOLOCATION_PERMISSIONS"
private const val NAVIGATION_VIEW_JEFF_STORE_INFORMATION = "NAVIGATION_VIEW_JEFF_STORE_INFORMATION"

// EVENT
private const val ACTION_CLICK_ADDRESS_ACCESS = "ACTION_CLICK_ADDRESS_ACCESS"
/**
 * Event strings equal their constant names, so renaming a constant need not change the value that
 * is sent.
 */
private const val ACTION_CLICK_SELECT_JEFF_STORE = "ACTION_CLICK_SELECT_JEFF_STORE"
private const val ACTION_CLICK_SEARCH_JEFF_STORE = "ACTION_CLICK_SEARCH_JEFF_STORE"
private const val ACTION_CLICK_VIEW_JEFF_STORE_INFORMATION = "ACTION_CLICK_VIEW_JEFF_STORE_INFORMATION"
private const val ACTION_CLICK_GOING_BACK_TO_VERTICAL_HOME = "ACTION_CLICK_GOING_BACK_TO_VERTICAL_HOME"
private const val ACTION_CLICK_GEOLOCATION = "ACTION_CLICK_GEOLOCATION"
private const val ACTION_CLICK_CONFIRM_STORE = "ACTION_CLICK_CONFIRM_STORE"

private const val CUSTOMER_SET_GEOLOCATION = "CUSTOMER_SET_GEOLOCATION"

// EVENT PARAMS
private const val VERTICAL = "Vertical"

private const val RELAX_JEFF_CENTER_SELECTION = "Relax Jeff center selection"

private const val ADDRESS = "Address"
private const val COUNTRY_CODE = "Country Code"

/**
 * The only camelCase key here; the others are capitalized words with spaces. Keep each string
 * exactly as written, since keys are case-sensitive.
 */
private const val PROVIDER_CODE = "providerCode"
private const val LATITUDE = "Latitude"
private const val LONGITUDE = "Longitude"

private const val GEO_PERMISSIONS = "Geo permissions"
private const val ENABLED = "Enabled"
private const val DISABLED = "Disabled"

private const val SOURCE = "Source"
private const val NONE = "None"

private const val STATUS = "Status"
private const val OPEN = "Open"
private const val CLOSE = "Close"

private const val STORE = "Store"
private const val DISTANCE = "Distance"

// Action param
private const val ACTION = "Action"
private const val GRANTED = "granted"
private const val DENIED = "denied"

private const val LATITUDE_HUB = "Latitude hub"
private const val LONGITUDE_HUB = "Longitude hub"

/**
 * Overrides nothing, so every call uses the default implementations of
 * BusinessTypeAnalyticsMapper.
 */
val mapper = object : BusinessTypeAnalyticsMapper {}
