/*
 * Defines the analytics events for delayed orders as a sealed family of SegmentAndFirebaseEvent.
 * Each event pairs a fixed event name with a parameter map. The three events that carry no order
 * data are singleton objects tagged with the section name. The two order-specific events are
 * classes that are built for each order code.
 */
package com.eltetix.ui.orderhistory.data.analytic

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * Sent as the section value in the three singleton events.
 */
private const val MYORDERS = "MY_WASHES"
private const val ORDER_NUMBER = "Order Number"
private const val SECTION_NAME = "Section Name"

private const val NAVIGATION_VIEW_DELAY_MODAL =  "NAVIGATION_VIEW_DELAY_MODAL"
private const val ACTION_CLICK_DELAY_ACCEPTED = "ACTION_CLICK_DELAY_ACCEPTED"
private const val ACTION_CLICK_DELAYED_ORDER = "ACTION_CLICK_DELAYED_ORDER"
private const val NAVIGATION_VIEW_DELAYED_ORDER_TAG = "NAVIGATION_VIEW_DELAYED_ORDER_TAG"
private const val NAVIGATION_VIEW_DELAYED_ORDER_BANNER = "NAVIGATION_VIEW_DELAYED_ORDER_BANNER"


/**
 * The parameters default to empty, but every subclass here passes its own map.
 */
sealed class OrderDelayedAnalyticEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
): SegmentAndFirebaseEvent {

    object NavigationViewDelayModal: OrderDelayedAnalyticEvent(
        name = NAVIGATION_VIEW_DELAY_MODAL,
        parameters = mapOf(
            SECTION_NAME to MYORDERS
        )
    )

    object ActionClickDelayAccepted: OrderDelayedAnalyticEvent(
        name = ACTION_CLICK_DELAY_ACCEPTED,
        parameters = mapOf(
            SECTION_NAME to MYORDERS
        )
    )

    object ActionClickDelayedOrder: OrderDelayedAnalyticEvent(
        name = ACTION_CLICK_DELAYED_ORDER,
        parameters = mapOf(
            SECTION_NAME to MYORDERS
        )
    )

    /**
     * A new instance is needed per order because the map holds that order's code under
     * ORDER_NUMBER. It carries no section parameter.
     */
    class NavigationViewDelayedOrderTag(
        orderCode: String
    ): OrderDelayedAnalyticEvent(
        name = NAVIGATION_VIEW_DELAYED_ORDER_TAG,
        parameters = mapOf(
            ORDER_NUMBER to orderCode,
        )
    )

    class NavigationViewDelayedOrderBanner(
        orderCode: String
    ): OrderDelayedAnalyticEvent(
        name = NAVIGATION_VIEW_DELAYED_ORDER_BANNER,
        parameters = mapOf(
            ORDER_NUMBER to orderCode,
        )
    )
}
