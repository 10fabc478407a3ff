/*
 * Turns a subscription-types response into its list of subscription types. Each type gets product
 * copies from the response's product list, matched by id and given the type's quantity.
 */
package com.eltetix.data.network.io.responses.mappers

import com.eltetix.data.models.SubscriptionType
import com.eltetix.data.models.SubscriptionTypeProductComposed
import com.eltetix.data.network.io.responses.SubscriptionTypesResponse

object SubscriptionsTypeMapper {

    fun subscriptionsTypeFromResponse(response: SubscriptionTypesResponse): List<SubscriptionType>? {
        val products = response.products?.products?.products
        // Returns null if any level of the nested list is null; each type is changed in place and
        // then returned.
        return response.subscriptionTypes?.subscriptionTypes?.subscriptionTypes?.map { subscriptionType->

            subscriptionType.productComposeds = ArrayList()
            subscriptionType.subscriptionTypeProducts?.forEach {
                var productComposed: SubscriptionTypeProductComposed? = null
                // Only the first product with the matching id is used, and copying it leaves the
                // shared product's quantity unchanged.
                products?.firstOrNull { product -> product.id == it.productId }?.let {product->
                    productComposed = product.copy()
                }
                productComposed?.quantity = it.quantity
                // A link whose product id matches nothing is skipped.
                productComposed?.let {
                    subscriptionType.productComposeds?.add(it)
                }
            }
            subscriptionType
        }
    }

}
