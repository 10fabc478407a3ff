/*
 * Carries a country code, recharge pack id and payment method code together.
 */
package com.eltetix.data.repositories

data class GeneratePSD2IntentBody(
    val countryCode: String,
    val rechargePackId: String,
    val paymentMethodCode: String
)
