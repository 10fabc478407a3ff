/*
 * Holds a nullable list of Product values, null until something assigns it.
 */
package com.eltetix.data.models

class EmbeddedProducts {
    var products: ArrayList<Product>? = null
}
