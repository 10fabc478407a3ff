/*
 * Defines the analytics events of the address search screen as a closed set, each fixing its event
 * name and parameter map for the shared SegmentAndFirebaseEvent contract. Events without
 * parameters fall back to the empty-map default; only back navigation and address selection attach
 * values.
 */
package com.melnemex.laundry

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val SCREEN = "addresses"
private const val ORIGIN_SCREEN = "Origin screen"
private const val ACTION_CLICK_BACK = "ACTION_CLICK_BACK"
private const val TYPE = "Type"
private const val NAVIGATION_CLICK_ADDRESS_NOT_FOUND = "NAVIGATION_CLICK_ADDRESS_NOT_FOUND"
private const val NAVIGATION_CLICK_SELECT_ADDRESS = "NAVIGATION_CLICK_SELECT_ADDRESS"

sealed class SearchAddressEvent(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf(),
) : SegmentAndFirebaseEvent {

    object ActionClickBack : SearchAddressEvent(
        name = ACTION_CLICK_BACK,
        parameters = hashMapOf(ORIGIN_SCREEN to SCREEN),
    )

    object ActionClickAddressNotFound : SearchAddressEvent(name = NAVIGATION_CLICK_ADDRESS_NOT_FOUND)

    /**
     * A data class rather than an object because each instance records which list was picked, e.g.
     * LIST_2 yields Type = "list2".
     */
    data class NavigationClickSelectAddress(val type: ListType) : SearchAddressEvent(
        name = NAVIGATION_CLICK_SELECT_ADDRESS,
        parameters = hashMapOf(TYPE to type.type),
    )
}
