/*
 * Maps each CouponRestriction to the string resource the UI shows for it. Together with
 * CouponRestriction.get, this turns a raw API key into a message. For example,
 * "restriction.coupon.channel" becomes RESTRICTION_COUPON_CHANNEL, which becomes
 * R.string.restriction_coupon_channel.
 */
package com.melnemex.library.coupon.presentation

import androidx.annotation.StringRes
import com.melnemex.library.coupon.R
import com.melnemex.library.coupon.domain.CouponRestriction

@StringRes
fun CouponRestriction.getStringResource(): Int {
    // The when has no else branch, so the compiler demands a branch for every constant. A new
    // restriction cannot silently lack a message. Each resource name here is the constant's
    // apiMessageKey with dots replaced by underscores. Branches do not follow the enum's
    // declaration order, so a missing one is easier to find by name than by position.
    return when (this) {
        CouponRestriction.RESTRICTION_COUPON_ORDER_PRICE_MAX -> R.string.restriction_coupon_order_price_max
        CouponRestriction.RESTRICTION_COUPON_CUSTOMER_ORDERS_TOTAL_MAX -> R.string.restriction_coupon_customer_orders_total_max
        CouponRestriction.RESTRICTION_COUPON_OWNER_USAGE -> R.string.restriction_coupon_owner_usage
        CouponRestriction.RESTRICTION_COUPON_TIMETABLE_PICKUP_DATE_RANGES -> R.string.restriction_coupon_timetable_pickup_date_ranges
        CouponRestriction.RESTRICTION_COUPON_TIMETABLE_PICKUP_DAYOFWEEK_RANGES -> R.string.restriction_coupon_timetable_pickup_dayofweek_ranges
        CouponRestriction.RESTRICTION_COUPON_ORDER_PRICE_MIN_ES -> R.string.restriction_coupon_order_price_min_es
        CouponRestriction.RESTRICTION_COUPON_ORDER_PRICE_MIN_MX -> R.string.restriction_coupon_order_price_min_mx
        CouponRestriction.RESTRICTION_COUPON_SCOPE_ORDER -> R.string.restriction_coupon_scope_order
        CouponRestriction.RESTRICTION_COUPON_SCOPE_SUBSCRIPTION -> R.string.restriction_coupon_scope_subscription
        CouponRestriction.RESTRICTION_COUPON_PROVIDER_USAGE -> R.string.restriction_coupon_provider_usage
        CouponRestriction.RESTRICTION_COUPON_PRODUCTS -> R.string.restriction_coupon_products
        CouponRestriction.VALIDATION_COUPON_SOURCE_PROVIDER -> R.string.validation_coupon_source_provider
        // This message is shown for any null or unrecognised API key, because
        // CouponRestriction.get falls back to this constant.
        CouponRestriction.RESTRICTION_COUPON_NOT_FOUND -> R.string.restriction_coupon_notfound
        // get never produces this constant from an unknown key, so this message appears only when
        // RESTRICTION_DEFAULT is matched from its own key "restriction.default" or chosen
        // directly.
        CouponRestriction.RESTRICTION_DEFAULT -> R.string.restriction_default
        CouponRestriction.RESTRICTION_COUPON_NOTACTIVE -> R.string.restriction_coupon_notactive
        CouponRestriction.RESTRICTION_COUPON_PAUSED -> R.string.restriction_coupon_paused
        CouponRestriction.VALIDATION_COUPON_EXPIRATION_DATETIME -> R.string.validation_coupon_expiration_datetime
        CouponRestriction.RESTRICTION_COUPON_SUBSCRIPTIONTYPE -> R.string.restriction_coupon_subscription_type
        CouponRestriction.RESTRICTION_COUPON_CHANNEL -> R.string.restriction_coupon_channel
        CouponRestriction.RESTRICTION_COUPON_DISCOUNT_TYPE_SPLIT_USAGES -> R.string.restriction_coupon_discount_type_split_usages
        CouponRestriction.RESTRICTION_COUPON_PRODUCTS_EXCLUDED -> R.string.restriction_coupon_products_excluded
        CouponRestriction.RESTRICTION_COUPON_PAYMENT_METHOD_TYPE -> R.string.restriction_coupon_payment_method_type
        CouponRestriction.RESTRICTION_COUPON_COUNTRY -> R.string.restriction_coupon_country
        CouponRestriction.RESTRICTION_COUPON_PAYMENT_METHOD_BIN -> R.string.restriction_coupon_payment_method_bin
        CouponRestriction.RESTRICTION_COUPON_GLOBAL_USAGE -> R.string.restriction_coupon_global_usage
        CouponRestriction.RESTRICTION_COUPON_PAYMENT_METHOD_BIN_BBVA -> R.string.restriction_coupon_payment_method_bin_bbva
        CouponRestriction.RESTRICTION_COUPON_PAYMENT_METHOD_BIN_RIPLEY -> R.string.restriction_coupon_payment_method_bin_ripley
        CouponRestriction.RESTRICTION_COUPON_MAX_CUSTOMERS -> R.string.restriction_coupon_max_customers
        CouponRestriction.RESTRICTION_COUPON_MAX_REFERRAL -> R.string.restriction_coupon_max_referral
        CouponRestriction.RESTRICTION_COUPON_CUSTOMER_ORDERS_TOTAL_MAX_ONE -> R.string.restriction_coupon_customer_orders_total_max_one
        // This branch sits last, away from its enum position right after ORDER_PRICE_MAX. It still
        // counts towards the when being exhaustive.
        CouponRestriction.RESTRICTION_COUPON_CUSTOMER_USAGE -> R.string.restriction_coupon_customer_usage
    }
}
