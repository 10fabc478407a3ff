/*
 * Groups subscription types, products and special subscription prices from one response; the
 * special prices come as a plain list, while the other two use their wrapper types.
 */
package com.eltetix.ui.subscription.data.dto.api

import com.melnemex.core.data.dto.ProductsApiHATEOAS
import com.melnemex.core.data.dto.SpecialPriceSubscriptionProductApi

data class SubscriptionTypesApiResponse(
    // <--- SUBSCRIPTIONS TYPES
    val subscriptionTypes: SubscriptionTypesApiHATEOAS,
    // <--- PRODUCTS
    val products: ProductsApiHATEOAS,
    // <--- SUBSCRIPTION PRODUCTS SPECIALS PRICING
    val specialPriceSubscriptionProducts: List<SpecialPriceSubscriptionProductApi>
)
