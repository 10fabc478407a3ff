/*
 * Request body with the same location fields as the plain availability body, plus a business type.
 */
package com.melnemex.core.network.dto

import com.google.gson.annotations.SerializedName
import com.melnemex.core.domain.model.misc.BusinessType

/**
 * Gson writes businessType under the JSON key businessCode, and callers that leave it out send
 * BusinessType.LAUNDRY.
 */
data class CheckProviderVerticalAvailabilityRequestBody(
    val countryCode: String?,
    val postalCode: String?,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("businessCode")
    val businessType: BusinessType = BusinessType.LAUNDRY
)
