/*
 * Payment codes and status plus separate paid and unpaid Float totals, nested in OrderApi.
 */
package com.melnemex.core.data.dto

data class OrderTransactionDetailsApi(
    val paymentMethodCode: String,
    val totalPricePaid: Float,
    val totalPriceUnpaid: Float,
    val paymentTypeCode: String,
    val paymentStatus: String
)
