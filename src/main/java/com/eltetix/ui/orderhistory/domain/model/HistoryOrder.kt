/*
 * Domain view of one past order, with its id, code, current status and how it is fulfilled.
 */
package com.eltetix.ui.orderhistory.domain.model

import com.eltetix.data.models.order.OrderStatus

data class HistoryOrder(
    val id: String,
    val code: String,
    val status: OrderStatus,
    val logisticsType: OrderLogisticsType
)
