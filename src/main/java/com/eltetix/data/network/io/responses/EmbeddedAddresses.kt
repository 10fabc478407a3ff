/*
 * Wraps an optional list of customer addresses, which Gson reads from the JSON key "addresses".
 */
package com.eltetix.data.network.io.responses

import com.google.gson.annotations.SerializedName
import com.melnemex.core.domain.model.misc.customer.Address

data class EmbeddedAddresses(
    @SerializedName("addresses")
    val addresses: List<Address>? = null
)
