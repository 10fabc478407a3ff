/*
 * Gson model that ties a product and its quantity to a subscription type; Room stores lists of it
 * as JSON.
 */
package com.eltetix.data.models

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class SubscriptionsTypeProduct(

    @SerializedName("productId")
    val productId: String,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("subscriptionTypeId")
    var subscriptionTypeId: String,

    @SerializedName("createdAt")
    var createdAt: DateTime?

    )
