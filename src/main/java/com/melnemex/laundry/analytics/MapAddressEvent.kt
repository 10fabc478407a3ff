/*
 * Defines the analytics events of the map-based address entry flow as a closed set of singletons,
 * each supplying a fixed event name and parameter map to SegmentAndFirebaseEvent. Only the back
 * event carries a parameter, naming the origin screen; every other event relies on the empty-map
 * default. Since all are objects, callers reuse one instance per event rather than building new
 * ones.
 */
package com.melnemex.laundry.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val NAVIGATION_VIEW_ADDRESS_INPUT = "NAVIGATION_VIEW_ADDRESS_INPUT"
private const val ACTION_CLICK_MORE_INFO = "ACTION_CLICK_MORE_INFO"
private const val ACTION_CLICK_SEARCH_ADDRESS = "ACTION_CLICK_SEARCH_ADDRESS"
private const val SCREEN = "addresses"
private const val ACTION_CLICK_BACK = "ACTION_CLICK_BACK"
private const val ORIGIN_SCREEN = "Origin screen"
private const val ACTION_CLICK_USE_THIS_POINT = "ACTION_CLICK_USE_THIS_POINT"
private const val ACTION_CLICK_CONFIRM_ADDRESS = "ACTION_CLICK_CONFIRM_ADDRESS"

sealed class MapAddressEvent(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf(),
) : SegmentAndFirebaseEvent {

    object NavigationViewAddressInput : MapAddressEvent(
        name = NAVIGATION_VIEW_ADDRESS_INPUT,
    )

    object ActionClickSearchAddress : MapAddressEvent(
        name = ACTION_CLICK_SEARCH_ADDRESS,
    )

    object ActionClickMoreInfoInput : MapAddressEvent(
        name = ACTION_CLICK_MORE_INFO,
    )

    /**
     * Produces the same name and origin-screen parameter as SearchAddressEvent.ActionClickBack, so
     * the two back events differ only by their class.
     */
    object ActionClickBack : MapAddressEvent(
        name = ACTION_CLICK_BACK,
        parameters = hashMapOf(ORIGIN_SCREEN to SCREEN),
    )

    object ActionClickUseThisPoint : MapAddressEvent(
        name = ACTION_CLICK_USE_THIS_POINT,
    )

    object ActionClickConfirmAddress : MapAddressEvent(
        name = ACTION_CLICK_CONFIRM_ADDRESS,
    )
}
