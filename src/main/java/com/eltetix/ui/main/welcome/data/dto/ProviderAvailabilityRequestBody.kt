/*
 * Location payload for provider availability; only the two codes may be null.
 */
package com.eltetix.ui.main.welcome.data.dto

data class ProviderAvailabilityRequestBody(
    val countryCode: String?,
    val postalCode: String?,
    val latitude: Double,
    val longitude: Double,
)
