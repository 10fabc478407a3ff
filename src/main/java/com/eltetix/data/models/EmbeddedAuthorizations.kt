/*
 * Holds a nullable list of Authorization items, null until something assigns it.
 */
package com.eltetix.data.models

class EmbeddedAuthorizations {
    var authorizations: ArrayList<Authorization>? = null
}
