/*
 * Carries a coupon code and country code for a coupon request.
 */
package com.melnemex.core.payments.coupon

data class CouponResquest(
    val couponCode: String,
    val countryCode: String,
)
