/*
 * Wraps order authorizations parsed from the JSON key "_embedded"; the field stays null when that
 * key is absent.
 */
package com.eltetix.data.network.io.responses

import com.google.gson.annotations.SerializedName
import com.eltetix.data.models.EmbeddOrderAuthorizations

class AuthorizationsOrderResponse {
    @SerializedName("_embedded")
    var authorizations: EmbeddOrderAuthorizations? = null
}
