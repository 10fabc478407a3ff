/*
 * Wraps an optional list of per-country urgency coupon items.
 */
package com.melnemex.core.network.api.dto

data class FirebaseConfigUrgencyResponse(
    val discountCouponsUrgency: List<DiscountCouponsUrgencyItem>? = null
)
