/*
 * Summary of an active subscription. couponCode, id, paymentErrorCode and price must be supplied,
 * while provider, renewalDate, status and taxes default to null.
 */
package com.melnemex.core.domain.model.misc.subscription

import com.melnemex.core.domain.model.misc.Taxes

data class SubscriptionActiveResponse(
    val couponCode: Any,
    val id: String,
    val paymentErrorCode: Boolean,
    val price: Float,
    val provider: Provider? = null,
    val renewalDate: String? = null,
    val status: String? = null,
    val taxes: Taxes? = null
)
