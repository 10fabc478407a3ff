/*
 * Holds a coupon's description, code, country code, discount type and amount. Setters are
 * internal, so only code in the same module can fill these fields.
 */
package com.eltetix.data.models

class CouponReceive {
    var descripction: String? = null
        internal set
    var code: String? = null
        internal set
    var countryCode: String? = null
        internal set
    var discountType: DiscountType? = null
        internal set
    var amount: Double? = null
        internal set


    enum class DISCOUNT_TYPE {
        FIXED_PRODUCT, PERCENTAGE_CART, FIXED_CART, PERCENTAGE_PRODUCT
    }

    /**
     * Pairs a DISCOUNT_TYPE constant with a display name, and both stay null until set.
     */
    class DiscountType {
        var code: DISCOUNT_TYPE? = null
            internal set
        var name: String? = null
            internal set
    }
}
