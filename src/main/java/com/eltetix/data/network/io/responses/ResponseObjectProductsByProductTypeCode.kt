/*
 * Gson maps the JSON "_embedded" object onto the embedded product list.
 */
package com.eltetix.data.network.io.responses

import com.google.gson.annotations.SerializedName

class ResponseObjectProductsByProductTypeCode(
        @SerializedName("_embedded")
        val embedded: EmbeddedListOfProducts) {
}
