/*
 * Describes a coupon by its code, restrictions, discount type and category, and the two enums fix
 * the allowed values of the last two.
 */
package com.eltetix.data.network.io.responses

import com.melnemex.core.payments.coupon.CouponModel

data class CouponWithRestrictionsResponse(
    val couponRestrictions: List<CouponModel.Restriction>,
    val code: String,
    val discountTypeCode: DiscountTypeCode,
    val couponCategoryCode: CouponCategoryCode
) {

    /**
     * A restriction as a plain pair of type-code and value strings.
     */
    data class CouponRestriction(
        val restrictionTypeCode: String,
        val value: String
    )

    enum class DiscountTypeCode{
        FIXED_CART,
        FIXED_PRODUCT,
        PERCENTAGE_CART,
        PERCENTAGE_PRODUCT
    }
    enum class CouponCategoryCode{
        REFERRAL,
        COUPON
    }
}
