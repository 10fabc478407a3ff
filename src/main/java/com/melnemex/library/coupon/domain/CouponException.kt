/*
 * Exception that carries the CouponRestriction explaining why a coupon was refused.
 */
package com.melnemex.library.coupon.domain

class CouponException(val couponRestriction: CouponRestriction) : Exception() {
    companion object {
        const val exceptionKey = "com.mrjeffapp.platform.subscription.exception.InvalidCouponException"
    }
}
