/*
 * Wraps the product list that the JSON nests under the "_embedded" key, so Gson can map it onto
 * products.
 */
package com.eltetix.data.network.io.responses

import com.google.gson.annotations.SerializedName
import com.eltetix.data.models.EmbeddedProductsSubscriptionTypes

class SubscriptionProductTypesResponseEmbedded {

    @SerializedName("_embedded")
    var products: EmbeddedProductsSubscriptionTypes? = null

    override fun toString(): String {
        return "SubscriptionProductTypesResponseEmbedded(products=$products)"
    }
}
