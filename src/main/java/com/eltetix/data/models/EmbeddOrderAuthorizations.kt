/*
 * Holds a nullable list of OrderAuthorization items, null until something assigns it.
 */
package com.eltetix.data.models

import com.eltetix.data.network.io.responses.OrderAuthorization

class EmbeddOrderAuthorizations {
    var authorizations: ArrayList<OrderAuthorization>? = null
}
