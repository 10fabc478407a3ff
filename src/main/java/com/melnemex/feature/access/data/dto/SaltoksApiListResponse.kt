/*
 * Gson model of one page of listed items, with the link to the next page.
 */
package com.melnemex.feature.access.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaltoksApiListResponse<T>(
    @Expose
    @SerializedName("items")
    var list: List<T>,
    @Expose
    @SerializedName("next_page_link")
    var nextPage: String
) {
    /**
     * Declared in the body, so constructors leave it out.
     */
    @Expose
    @SerializedName("count")
    var count = 0
}
