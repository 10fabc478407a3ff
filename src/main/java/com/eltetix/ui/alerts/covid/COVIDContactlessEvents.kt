/*
 * Defines the fixed analytics events for the contactless protocol screen: showing it, closing it
 * and accepting it. Each event is a singleton object with its own name constant and an empty
 * parameter map, and the sealed parent limits the set to these three.
 */
package com.eltetix.ui.alerts.covid

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val NAVIGATION_VIEW_COVID_CONTACTLESS = "NAVIGATION_VIEW_COVID_CONTACTLESS"
private const val ACTION_CLICK_COVID_CLOSE_CONTACTLESS = "ACTION_CLICK_COVID_CLOSE_CONTACTLESS"
private const val PURCHASE_ACTION_COVID_ACCEPTS_CONTACTLESS = "PURCHASE_ACTION_COVID_ACCEPTS_CONTACTLESS"

internal sealed class COVIDContactlessEvents private constructor(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf(),
) : SegmentAndFirebaseEvent {

    object NavigationViewCOVIDContactless : COVIDContactlessEvents(
        name = NAVIGATION_VIEW_COVID_CONTACTLESS
    )

    object ActionClickCOVIDCloseContactless : COVIDContactlessEvents(
        name = ACTION_CLICK_COVID_CLOSE_CONTACTLESS
    )

    object PurchaseActionClickCOVIDAcceptContactless : COVIDContactlessEvents(
        name = PURCHASE_ACTION_COVID_ACCEPTS_CONTACTLESS
    )
}
