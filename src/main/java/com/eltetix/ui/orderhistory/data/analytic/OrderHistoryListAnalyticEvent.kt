/*
 * Defines the order-list analytics events as a sealed SegmentAndFirebaseEvent family with fixed
 * names. Three events are parameterless singletons. Only the order-detail navigation event carries
 * data: the clicked order's code.
 */
package com.eltetix.ui.orderhistory.data.analytic

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val ORDER_CODE = "Order Code"

private const val NAVIGATION_VIEW_ORDERS = "NAVIGATION_VIEW_ORDERS"
private const val NAVIGATION_CLICK_ORDER_DETAIL = "NAVIGATION_CLICK_ORDER_DETAIL"
private const val ACTION_CLICK_ORDER_DETAIL = "ACTION_CLICK_ORDER_DETAIL"
private const val ACTION_CLICK_GO_TO_ORDER_INFORMATION = "ACTION_CLICK_GO_TO_ORDER_INFORMATION"

/**
 * Subclasses that pass no map send the empty default, so only NavigationClickOrderDetail reports
 * parameters.
 */
sealed class OrderHistoryListAnalyticEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
): SegmentAndFirebaseEvent {

    object NavigationViewOrders: OrderHistoryListAnalyticEvent(
        name = NAVIGATION_VIEW_ORDERS
    )

    object ActionClickOrderDetail: OrderHistoryListAnalyticEvent(
        name = ACTION_CLICK_ORDER_DETAIL
    )

    object ActionClickGoToOrderInformation: OrderHistoryListAnalyticEvent(
        name = ACTION_CLICK_GO_TO_ORDER_INFORMATION
    )
    
    /**
     * Keys the code under "Order Code", unlike the "Order Number" key used by the delayed-order
     * events.
     */
    class NavigationClickOrderDetail(
        orderCode: String
    ): OrderHistoryListAnalyticEvent(
        name = NAVIGATION_CLICK_ORDER_DETAIL,
        parameters = mapOf(
            ORDER_CODE to orderCode
        )
    )
}
