/*
 * Models how an order is fulfilled, either by a named local provider or by delivery with pickup
 * and delivery visits.
 */
package com.eltetix.ui.orderhistory.domain.model

sealed class OrderLogisticsType {
    data class Local(
        val providerName: String
    ) : OrderLogisticsType()

    /**
     * Both visits are nullable, so consumers must handle a missing pickup or delivery visit.
     */
    data class Delivery(
        val pickupVisit: OrderLogisticsVisit?,
        val deliveryVisit: OrderLogisticsVisit?
    ) : OrderLogisticsType()
}
