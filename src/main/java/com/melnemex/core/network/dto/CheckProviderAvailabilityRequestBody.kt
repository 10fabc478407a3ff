/*
 * Request body carrying a location as optional country and postal codes plus required latitude and
 * longitude.
 */
package com.melnemex.core.network.dto

data class CheckProviderAvailabilityRequestBody(
    val countryCode: String?,
    val postalCode: String?,
    val latitude: Double,
    val longitude: Double
)
