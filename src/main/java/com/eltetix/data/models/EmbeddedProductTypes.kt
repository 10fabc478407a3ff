/*
 * Holds a nullable list of ProductType values, null until something assigns it.
 */
package com.eltetix.data.models

class EmbeddedProductTypes {
    var productTypes: ArrayList<ProductType>? = null
}
