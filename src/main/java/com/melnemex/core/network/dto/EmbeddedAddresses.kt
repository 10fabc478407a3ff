/*
 * Holds the customer addresses Gson maps from the "addresses" key, or null if absent.
 */
package com.melnemex.core.network.dto

import com.google.gson.annotations.SerializedName
import com.melnemex.core.domain.model.misc.customer.Address

data class EmbeddedAddresses(
    @SerializedName("addresses")
    val addresses:List<Address>? = null
)
