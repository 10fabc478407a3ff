/*
 * Gson maps the "_embedded" JSON key onto the wrapper of subscription type products.
 */
package com.eltetix.data.network.io.responses

import com.google.gson.annotations.SerializedName

class ResponseObjectSubscriptionTypeProducts(
        @SerializedName("_embedded")
        val embedded: EmbeddedListOfSubscriptionTypeProducts)
