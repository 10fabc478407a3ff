/*
 * Subscription response model whose renewal date and status stay raw strings, not parsed types.
 */
package com.melnemex.core.network.dto

data class CurrentSubscriptionResponse(
    val id: String,
    val renewalDate: String,
    val hasError: Boolean,
    val price: Float,
    val status: String,

)
