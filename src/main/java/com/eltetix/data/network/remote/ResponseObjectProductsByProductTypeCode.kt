/*
 * Maps the response's _embedded JSON object onto embedded through Gson's SerializedName.
 */
package com.eltetix.data.network.remote

import com.google.gson.annotations.SerializedName

class ResponseObjectProductsByProductTypeCode(
    @SerializedName("_embedded")
    val embedded: EmbeddedListOfProducts
)
