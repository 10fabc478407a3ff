/*
 * Geocoding result read by Gson, whose SerializedName annotations bind the snake_case JSON keys;
 * the formatted address and the geometry may be null.
 */
package com.melnemex.core.domain.model.newmodel

import com.google.gson.annotations.SerializedName

data class GeocodeLocation(
    @SerializedName("address_components") val addressComponents: List<AddressComponent>,
    @SerializedName("formatted_address") val formattedAddress: String?,
    val geometry: GeocodeGeometry?,
)
