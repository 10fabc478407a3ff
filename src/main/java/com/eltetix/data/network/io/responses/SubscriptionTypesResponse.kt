/*
 * Joins the subscription types to the product catalogue from the same response:
 * subscriptionTypesList unwraps both nested wrappers and fills each type's productComposeds with
 * the catalogue products its subscriptionTypeProducts reference by id.
 */
package com.eltetix.data.network.io.responses

import com.eltetix.data.models.EmbeddedProductsSubscriptionTypes
import com.eltetix.data.models.SubscriptionType
import com.eltetix.data.models.SubscriptionTypeProductComposed

class SubscriptionTypesResponse {
    var subscriptionTypes: SubscriptionTypesResponseEmbedded? = null
    var products: SubscriptionProductTypesResponseEmbedded? = null
    var specialPriceSubscriptionProducts: ArrayList<SubscriptionTypeProductComposed>? = null

    override fun toString(): String {
        return "SubscriptionTypesResponse(" +
                "subscriptionTypes=$subscriptionTypes, " +
                "products=$products)"
    }

    fun subscriptionTypesList(): List<SubscriptionType>? {
        val embedded: EmbeddedProductsSubscriptionTypes? = this.products?.products
        val products: ArrayList<SubscriptionTypeProductComposed>? =
            embedded?.products
        val types = this.subscriptionTypes?.subscriptionTypes?.subscriptionTypes

        // Null when the types list is absent; the returned items are the same type objects,
        // changed in place.
        return types?.map { subscriptionType ->

            subscriptionType.apply {
                // A fresh list on each call keeps repeated calls from appending duplicates.
                productComposeds = arrayListOf()
            }

            // Product ids with no catalogue match, or no catalogue at all, are skipped.
            subscriptionType.subscriptionTypeProducts?.forEach { subscriptionTypeProduct ->
                val productComposed: SubscriptionTypeProductComposed? =
                    products?.firstOrNull { it.id == subscriptionTypeProduct.productId }

                // Quantity is written onto the catalogue object itself, which every matching type
                // shares.
                productComposed?.quantity = subscriptionTypeProduct.quantity

                productComposed?.let {
                    subscriptionType.productComposeds?.add(it)
                }
            }
            subscriptionType
        }
    }
}
