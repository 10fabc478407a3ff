/*
 * Holds a nullable list of SubscriptionTypeProductComposed items; toString prints the list, or
 * null when unset.
 */
package com.eltetix.data.models

class EmbeddedProductsSubscriptionTypes {

    var products: ArrayList<SubscriptionTypeProductComposed>? = null

    override fun toString(): String {
        return "EmbeddedProductsSubscriptionTypes(products=$products)"
    }
}
