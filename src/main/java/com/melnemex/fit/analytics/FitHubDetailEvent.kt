/*
 * Defines fixed analytics events for a hub detail screen. Each one pairs an event name with a
 * parameter map that holds only Vertical set to Fitness. Every subtype is a singleton object, so
 * its map is built once and the same instance is reused.
 */
package com.melnemex.fit.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

sealed class FitHubDetailEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {
    object NavigationView : FitHubDetailEvent(
        NAVIGATION_VIEW_DETAILS,
        hashMapOf(VERTICAL to FIT)
    )

    object OnClickOnPhoneButton : FitHubDetailEvent(
        ACTION_CLICK_CALL_HUB,
        parameters = hashMapOf(VERTICAL to FIT)
    )
    object OnClickOnMapButton : FitHubDetailEvent(
        ACTION_CLICK_GO_TO_JEFF_STORE,
        parameters = hashMapOf(VERTICAL to FIT)
    )
    object OnClickCTA : FitHubDetailEvent(
        ACTION_CLICK_DETAILS_MAIN_ACTION,
        parameters = hashMapOf(VERTICAL to FIT)
    )
}

/**
 * Private top-level constants are scoped to this file, so the other event files can declare their
 * own FIT and VERTICAL without clashing.
 */
private const val FIT = "Fitness"
//  ACTIONS
private const val ACTION_CLICK_CALL_HUB = "ACTION_CLICK_CALL_HUB"
private const val ACTION_CLICK_GO_TO_JEFF_STORE = "ACTION_CLICK_GO_TO_JEFF_STORE"
private const val ACTION_CLICK_DETAILS_MAIN_ACTION = "ACTION_CLICK_DETAILS_MAIN_ACTION"

//  NAVIGATION VIEW
private const val NAVIGATION_VIEW_DETAILS = "NAVIGATION_VIEW_DETAILS"

//  ATTRIBUTES
private const val VERTICAL = "Vertical"
