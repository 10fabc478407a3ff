/*
 * Holds an authorization's state, type and work-order product. productEcommerce sits outside the
 * constructor, so equals, hashCode and copy ignore it.
 */
package com.eltetix.data.models

data class Authorization(val id: String,
                         val authorizationState: AuthorizationState,
                         val authorizationType: AuthorizationType,
                         val productWorkOrder: AuthorizationProduct) {
    var productEcommerce: Product? = null
}
