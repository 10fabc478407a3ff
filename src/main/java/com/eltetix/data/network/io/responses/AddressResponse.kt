/*
 * Holds a parsed address payload whose JSON key "_embedded" fills embedded.
 */
package com.eltetix.data.network.io.responses

import com.google.gson.annotations.SerializedName

data class AddressResponse(
    @SerializedName(value = "_embedded")
    val embedded: EmbeddedAddresses? = null,
)
