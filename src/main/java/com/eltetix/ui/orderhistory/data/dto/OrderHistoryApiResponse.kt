/*
 * Holds the products and orders sections that come back together in one order history search
 * response.
 */
package com.eltetix.ui.orderhistory.data.dto

import com.melnemex.core.data.dto.OrdersApiHATEOAS
import com.melnemex.core.data.dto.ProductsApiHATEOAS

data class OrderHistoryApiResponse(
    val products: ProductsApiHATEOAS,
    val orders: OrdersApiHATEOAS
)
