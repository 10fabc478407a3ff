/*
 * Response body whose addresses arrive under the "_embedded" key; embedded defaults to null.
 */
package com.melnemex.core.network.dto

import com.google.gson.annotations.SerializedName

data class AddressResponse(
    @SerializedName("_embedded") val embedded: EmbeddedAddresses? = null
)
