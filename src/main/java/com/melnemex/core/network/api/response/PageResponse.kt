/*
 * Generic page envelope: an error flag, total, page number and a payload of type T.
 */
package com.melnemex.core.network.api.response

data class PageResponse<T>(
    val error: Boolean? = false,
    val total: Int? = 0,
    val page: Int? = 0,
    val data: T,
)
