/*
 * Lists every reason a coupon can be refused, each paired with the dotted key the API sends for
 * it. The companion get turns a received key back into a constant, and getStringResource in the
 * presentation package turns that constant into a message. So an API key travels key → constant →
 * string resource.
 */
package com.melnemex.library.coupon.domain

/**
 * Enum to feed the CouponException with api service responses.
 *
 * These response codes are mapped to user-friendly messages in the presentation layer.
 */
enum class CouponRestriction(val apiMessageKey: String) {
    RESTRICTION_COUPON_ORDER_PRICE_MAX("restriction.coupon.order.price.max"),
    RESTRICTION_COUPON_CUSTOMER_USAGE("restriction.coupon.customer.usage"),
    RESTRICTION_COUPON_CUSTOMER_ORDERS_TOTAL_MAX("restriction.coupon.customer.orders.total.max"),
    RESTRICTION_COUPON_OWNER_USAGE("restriction.coupon.owner.usage"),
    RESTRICTION_COUPON_TIMETABLE_PICKUP_DATE_RANGES("restriction.coupon.timetable.pickup.date.ranges"),
    RESTRICTION_COUPON_TIMETABLE_PICKUP_DAYOFWEEK_RANGES("restriction.coupon.timetable.pickup.dayofweek.ranges"),
    RESTRICTION_COUPON_ORDER_PRICE_MIN_ES("restriction.coupon.order.price.min.es"),
    RESTRICTION_COUPON_ORDER_PRICE_MIN_MX("restriction.coupon.order.price.min.mx"),
    RESTRICTION_COUPON_SCOPE_ORDER("restriction.coupon.scope.order"),
    RESTRICTION_COUPON_SCOPE_SUBSCRIPTION("restriction.coupon.scope.subscription"),
    RESTRICTION_COUPON_PROVIDER_USAGE("restriction.coupon.provider.usage"),
    RESTRICTION_COUPON_PRODUCTS("restriction.coupon.products"),

    /**
     * A validation constant sits among the restrictions; get and getStringResource treat
     * validation and restriction keys the same way.
     */
    VALIDATION_COUPON_SOURCE_PROVIDER("validation.coupon.source.provider"),

    // RESTRICCIONES DEFAULT
    RESTRICTION_COUPON_NOT_FOUND("restriction.coupon.notfound"),
    /**
     * get never returns this on a miss; unknown keys go to RESTRICTION_COUPON_NOT_FOUND instead.
     */
    RESTRICTION_DEFAULT("restriction.default"),
    RESTRICTION_COUPON_NOTACTIVE("restriction.coupon.notactive"),
    RESTRICTION_COUPON_PAUSED("restriction.coupon.paused"),
    VALIDATION_COUPON_EXPIRATION_DATETIME("validation.coupon.expiration.datetime"),
    RESTRICTION_COUPON_SUBSCRIPTIONTYPE("restriction.coupon.subscription.type"),
    RESTRICTION_COUPON_CHANNEL("restriction.coupon.channel"),
    RESTRICTION_COUPON_DISCOUNT_TYPE_SPLIT_USAGES("restriction.coupon.discount.type.split.usages"),
    RESTRICTION_COUPON_PRODUCTS_EXCLUDED("restriction.coupon.products.excluded"),
    RESTRICTION_COUPON_PAYMENT_METHOD_TYPE("restriction.coupon.payment.method.type"),
    RESTRICTION_COUPON_COUNTRY("restriction.coupon.country"),
    RESTRICTION_COUPON_PAYMENT_METHOD_BIN("restriction.coupon.payment.method.bin"),
    RESTRICTION_COUPON_GLOBAL_USAGE("restriction.coupon.global.usage"),
    RESTRICTION_COUPON_PAYMENT_METHOD_BIN_BBVA("restriction.coupon.payment.method.bin.bbva"),
    RESTRICTION_COUPON_PAYMENT_METHOD_BIN_RIPLEY("restriction.coupon.payment.method.bin.ripley"),
    RESTRICTION_COUPON_MAX_CUSTOMERS("restriction.coupon.max.customers"),
    RESTRICTION_COUPON_MAX_REFERRAL("restriction.coupon.max.referral"),
    RESTRICTION_COUPON_CUSTOMER_ORDERS_TOTAL_MAX_ONE("restriction.coupon.customer.orders.total.max.one")
    /**
     * The semicolon ends the constant list so the companion object can follow. Adding a constant
     * also needs a branch in getStringResource, or its exhaustive when stops compiling.
     */
    ;

    companion object {
        /**
         * Looks through the constants in declaration order and returns the first one whose key
         * matches exactly, so case matters. A null or unmatched key falls back to
         * RESTRICTION_COUPON_NOT_FOUND, because no apiMessageKey is null. For example,
         * "restriction.coupon.channel" gives RESTRICTION_COUPON_CHANNEL, and
         * "restriction.coupon.Channel" gives RESTRICTION_COUPON_NOT_FOUND. All keys are currently
         * distinct; a duplicate would make the later constant unreachable here.
         */
        fun get(apiKey: String?): CouponRestriction {
            return values().firstOrNull { it.apiMessageKey == apiKey } ?: RESTRICTION_COUPON_NOT_FOUND
        }
    }
}
