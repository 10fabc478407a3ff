/*
 * Carries what an order total is computed from: customer, country, dates, time slots, addresses,
 * channel and product quantities; only coupon, delivery date, provider and payment method may be
 * null.
 */
package com.eltetix.ui.checkout.data.dto

data class CalculateOrderTotalRequestBody(
    val customerId: String,
    val countryCode: String,
    val couponCode: String?,
    val orderDate: String,
    val pickupDate: String,
    val deliveryDate: String?,
    val pickupTimeSlotCode: String,
    val deliveryTimeSlotCode: String,
    val pickupAddressId: String,
    val deliveryAddressId: String,
    val channelCode: String,
    val products: List<ProductCodeQuantity>,
    val providerId: String?,
    val paymentMethodCode: String?,
)
