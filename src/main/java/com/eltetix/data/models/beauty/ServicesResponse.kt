/*
 * Top-level services response; Gson maps the "_embedded" JSON key onto the services wrapper.
 */
package com.eltetix.data.models.beauty

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServicesResponse(
    @SerializedName("_embedded")
    var _embedded: ServicesEmbedded
)
