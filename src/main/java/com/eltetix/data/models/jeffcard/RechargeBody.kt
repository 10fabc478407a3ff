/*
 * Request body naming the country, recharge pack, payment method and optional currency.
 */
package com.eltetix.data.models.jeffcard

data class RechargeBody(
    val countryCode: String,
    val rechargePackId: String,
    val payment: RechargePaymentMethod,
    val currency: String? = null
)
