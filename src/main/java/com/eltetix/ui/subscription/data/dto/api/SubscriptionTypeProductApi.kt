/*
 * Links a subscription type to one product, with quantity and display position.
 */
package com.eltetix.ui.subscription.data.dto.api

data class SubscriptionTypeProductApi(
    val productId: String,
    val quantity: Int,
    val displayPosition: Int,
    val productTypeCode: String
)
