/*
 * Gson reads the "_embedded" JSON key into the subscription type wrapper.
 */
package com.eltetix.data.network.io.responses

import com.google.gson.annotations.SerializedName

class ResponseObjectSubscriptionType(
        @SerializedName("_embedded")
        val embedded: EmbeddedListOfSubscriptionType
)
