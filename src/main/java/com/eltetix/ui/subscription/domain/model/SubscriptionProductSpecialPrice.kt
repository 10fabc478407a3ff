/*
 * Holds a special price for one subscription product, with an optional VAT-excluded amount.
 */
package com.eltetix.ui.subscription.domain.model

data class SubscriptionProductSpecialPrice(
    val id: String,
    val code: String,
    val name: String,
    val product: SubscriptionProduct,
    val specialPrice: Float,
    val specialPriceWithoutVat: Float?,
)
