/*
 * Pairs a payment status with optional unpaid and paid total prices.
 */
package com.eltetix.data.models.order

data class TransactionDetails(
      val paymentStatus: Order.OrderPaymentStatus,
      val totalPriceUnpaid: Double?,
      val totalPricePaid: Double?
)
