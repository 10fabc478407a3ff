/*
 * Models a discount coupon read through Gson. The SerializedName annotations map the JSON keys
 * couponRestrictions, discountTypeCode and couponCategoryCode onto restrictions, discountType and
 * category. Every field except those three has an internal setter, so only this module can change
 * them after parsing. Each Restriction keeps a raw type code string, and its restriction property
 * turns that code into a RESTRICTION_TYPE on every read, falling back to UNKNOWN for null or
 * unrecognised codes. Both toString overrides print every field.
 */
package com.eltetix.data.models

import com.google.gson.annotations.SerializedName
import java.util.Date

class Coupon {
    var id: String? = null
        internal set
    var code: String? = null
        internal set
    var description: String? = null
        internal set
    // The number of times this coupon has been used.
    var usages: Int = 0
        internal set
    // The number of times this coupon can still be used.
    var usagesRemaining: Int = 0
        internal set
    var couponOwnerCustomerEmail: String? = null
        internal set
    // The monetary amount or percentage.
    var amount: Double = 0.0
        internal set
    var countryCode: String? = null
        internal set
    var creationDate: Date? = null
        internal set
    var isActive: Boolean = false
        internal set
    /**
     * Stays null, not empty, when the JSON has no couponRestrictions key.
     */
    @SerializedName("couponRestrictions")
    var restrictions: ArrayList<Restriction>? = null
    // They can be "FIXED_PRODUCT" or "PERCENTAGE_CART" or "FIXED_CART" or "PERCENTAGE_PRODUCT".
    @SerializedName("discountTypeCode")
    var discountType: DISCOUNT_TYPE? = null
    // They can be "COUPON" or "REFERRAL".
    @SerializedName("couponCategoryCode")
    var category: CATEGORY? = null

    /**
     * Gson maps enum constants by name, so these values must match the discountTypeCode strings
     * exactly. An unmatched string leaves discountType null.
     */
    enum class DISCOUNT_TYPE {
        FIXED_PRODUCT,
        PERCENTAGE_CART,
        FIXED_CART,
        PERCENTAGE_PRODUCT
    }

    enum class CATEGORY {
        REFERRAL,
        COUPON
    }

    /**
     * The newline before each field puts one field per line. Restrictions print through
     * Restriction.toString, and null fields print as "null".
     */
    override fun toString(): String {
        return "Coupon{" +
                "id='" + id + '\'' +
                ", \ncode='" + code + '\'' +
                ", \ndescription='" + description + '\'' +
                ", \nusages=" + usages +
                ", \nusagesRemaining=" + usagesRemaining +
                ", \namount=" + amount +
                ", \ncouponOwnerCustomerEmail='" + couponOwnerCustomerEmail + '\'' +
                ", \ncountryCode='" + countryCode + '\'' +
                ", \ncreationDate=" + creationDate +
                ", \nactive=" + isActive +
                ", \nrestrictions=" + restrictions +
                ", \ndiscountType=" + discountType +
                ", \ncategory=" + category +
                '}'
    }

    class Restriction {
        var restrictionTypeCode: String? = null
        /**
         * The raw restriction value, kept as a string.
         */
        var value: String? = null

        /**
         * Recomputed on each access. For example, the code "restriction.coupon.owner.usage" gives
         * OWNER_USAGE, and a null code gives UNKNOWN.
         */
        val restriction: RESTRICTION_TYPE
            get() = if (restrictionTypeCode == null) {
                RESTRICTION_TYPE.UNKNOWN
            } else RESTRICTION_TYPE.Companion.getRestriction(restrictionTypeCode!!)

        enum class RESTRICTION_TYPE {
            UNKNOWN,
            CUSTOMER_ORDERS_TOTAL_MAX,
            CUSTOMER_USAGE,
            ORDER_PRICE_MAX,
            ORDER_PRICE_MIN_ES,
            ORDER_PRICE_MIN_MX,
            OWNER_USAGE,
            TIMETABLE_PICKUP_DATE_RANGES,
            TIMETABLE_PICKUP_DAYOFWEEK_RANGES;

            companion object {

                /**
                 * Matches the full dotted code exactly and case-sensitively. Any other string,
                 * such as the same code in different case, yields UNKNOWN instead of failing.
                 */
                fun getRestriction(restrictionString: String): RESTRICTION_TYPE {
                    return when (restrictionString) {
                        "restriction.coupon.timetable.pickup.dayofweek.ranges" -> TIMETABLE_PICKUP_DAYOFWEEK_RANGES
                        "restriction.coupon.customer.usage" -> CUSTOMER_USAGE
                        "restriction.coupon.order.price.max" -> ORDER_PRICE_MAX
                        "restriction.coupon.customer.orders.total.max" -> CUSTOMER_ORDERS_TOTAL_MAX
                        "restriction.coupon.order.price.min.es" -> ORDER_PRICE_MIN_ES
                        "restriction.coupon.order.price.min.mx" -> ORDER_PRICE_MIN_MX
                        "restriction.coupon.owner.usage" -> OWNER_USAGE
                        "restriction.coupon.timetable.pickup.date.ranges" -> TIMETABLE_PICKUP_DATE_RANGES
                        else -> UNKNOWN
                    }
                }
            }
        }

        override fun toString(): String {
            return "Restriction{" +
                    "restrictionTypeCode='" + restrictionTypeCode + '\'' +
                    ", value='" + value + '\'' +
                    '}'
        }
    }
}
