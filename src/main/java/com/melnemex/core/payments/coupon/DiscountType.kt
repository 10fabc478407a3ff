/*
 * Describes a coupon's discount; code selects dialog wording in CouponResponse.
 */
package com.melnemex.core.payments.coupon

data class DiscountType(
    val description: String, val name: String, val id: String, val code:CouponModel.CouponItem.TypeCode
)
