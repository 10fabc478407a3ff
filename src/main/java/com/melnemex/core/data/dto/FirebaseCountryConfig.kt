/*
 * Per-country settings from Firebase: the FAQ URL, PayPal and cash flags, verticals, an optional
 * platform list, the PSD2 flag and subscription terms.
 */
package com.melnemex.core.data.dto

data class FirebaseCountryConfig(
    val countryType: String,
    val zendeskFAQsURL: String,
    val paypalPaymentMethod: Boolean,
    val cashPaymentMethod: Boolean,
    val availableVerticals: List<String>,
    val availablePlatforms: List<FirebaseScalerPlatform>?,
    val psd2Enabled: Boolean,
    val subscriptionTermCondition: String
)
