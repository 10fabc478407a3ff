/*
 * Holds one order as an immutable value: plain identifiers and prices plus nested status, channel,
 * logistics and transaction-details types, and lists of product lines and visits.
 */
package com.melnemex.core.data.dto

/**
 * Only headquarterId, couponId and note accept null; orderDate stays an unparsed String and all
 * prices are Float.
 */
data class OrderApi(
    val id: String,
    val code: String,
    val customerId: String,
    val countryCode: String,
    val orderDate: String,
    val orderStatus: OrderStatusApi,
    val channel: OrderChannelApi,
    val billingAddressId: String,
    val headquarterId: String?,
    val providerId: String,
    val couponId: String?,
    val note: String?,
    val totalPrice: Float,
    val totalDeliveryPrice: Float,
    val productsOrder: List<OrderProductsApi>,
    val visits: List<OrderVisitApi>,
    val totalOrderPriceIncrement: Float,
    val paymentMethodCode: String,
    val logistics: OrderLogisticsApi,
    val transactionDetails: OrderTransactionDetailsApi
)
