/*
 * Holds an optional coupon id and code, each defaulting to null.
 */
package com.eltetix.data.network.io.responses

data class SignupCouponResponse(
    val couponId: String? = null,
    val couponCode: String? = null
)
