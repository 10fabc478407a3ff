/*
 * Signup coupon request body; every field may be null, and prefix has a fixed default.
 */
package com.eltetix.data.network.io.requests

data class SignupCouponRequest(
    val countryCode: String? = null,
    val amount: Double? = null,
    val prefix: String? = "MJAPP"
)
