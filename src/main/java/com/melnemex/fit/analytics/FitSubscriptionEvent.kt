/*
 * Describes analytics events for the fitness subscription and checkout flow, covering plan
 * screens, coupons, payment setup, payment errors and renewal. Each subtype is an ordinary class,
 * so every construction builds a fresh HashMap and two instances are equal only by identity. Every
 * map holds Vertical set to Fitness, and a few add Type, Coupon, Source or error details from
 * constructor arguments. Those arguments are not kept as properties and can be read back only
 * through parameters.
 */
package com.melnemex.fit.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

sealed class FitSubscriptionEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {
    class ViewMySubscriptionScreen : FitSubscriptionEvent(
        NAVIGATION_VIEW_MY_SUBSCRIPTION,
        hashMapOf(VERTICAL to FIT)
    )

    /**
     * Maps the flag to the Type value: true gives "Pre-opening" and false gives "Normal". The else
     * branch covers only false, since the Boolean is non-null.
     */
    class ViewSubscriptionScreen(isPreOppening:Boolean) : FitSubscriptionEvent(
        NAVIGATION_VIEW_SUBSCRIPTION,
        hashMapOf(
            VERTICAL to FIT,
            TYPE to when (isPreOppening) {
                true -> PRE_OPPENING
                else -> NORMAL
            })
    )

    /**
     * The coupon code goes into the map unchanged under Coupon, with no checking here.
     */
    class OnCouponAdded(couponCode: String) : FitSubscriptionEvent(
        PURCHASE_ADD_ORDER_COUPON,
        hashMapOf(
            VERTICAL to FIT,
            COUPON to couponCode
        )
    )

    class ClickOnAddPaymentMethod : FitSubscriptionEvent(
        ACTION_CLICK_SET_PAYMENT_METHOD,
        hashMapOf(VERTICAL to FIT)
    )

    /**
     * Shares Source = Subscription Confirmed with the next event, and the two differ only in event
     * name.
     */
    class ClickOnViewClassesAfterConfirmSubscription : FitSubscriptionEvent(
        ACTION_CLICK_GO_TO_CLASSES,
        hashMapOf(
            VERTICAL to FIT,
            SOURCE to SUBSCRIPTION_CONFIRMED
        )
    )

    class ClickOnViewMyClassesAfterConfirmSubscription : FitSubscriptionEvent(
        ACTION_CLICK_GO_TO_MY_CLASSES,
        hashMapOf(
            VERTICAL to FIT,
            SOURCE to SUBSCRIPTION_CONFIRMED
        )
    )

    class ClickOnAddCoupon : FitSubscriptionEvent(
        PURCHASE_ADD_COUPON_FROM_WALLET,
        hashMapOf(VERTICAL to FIT)
    )

    class ClickOnCompleteSubscription : FitSubscriptionEvent(
        PURCHASE_GO_FINAL,
        hashMapOf(VERTICAL to FIT)
    )

    /**
     * All three arguments are non-null Strings placed as-is in the map, so callers must turn a
     * missing error or exception into some string before building the event.
     */
    class ErrorPayment(
        serverErrorString: String,
        exceptionString: String,
        paymentMethod: String
    ) : FitSubscriptionEvent(
        NAVIGATION_VIEW_ERROR_PAYMENT,
        hashMapOf(VERTICAL to FIT,
            SERVER_ERROR to serverErrorString,
            EXCEPTION to exceptionString,
            PAYMENT_METHOD to paymentMethod
        )
    )

    class ShowThankYouPage : FitSubscriptionEvent(
        PURCHASE_END_CHECKOUT_FLOW,
        hashMapOf(VERTICAL to FIT)
    )

    class ShowRenewalError : FitSubscriptionEvent(
        NAVIGATION_SHOW_RENEWAL_ERROR,
        hashMapOf(VERTICAL to FIT)
    )
    class ClickOnRenewal : FitSubscriptionEvent(
        ACTION_CLICK_RENEWAL,
        hashMapOf(VERTICAL to FIT)
    )
    class ClickOnModifyPaymentMethod : FitSubscriptionEvent(
        ACTION_CLICK_MODIFY_PAYMENT_METHOD,
        hashMapOf(VERTICAL to FIT)
    )
}

/**
 * These keys and values are private to this file, so they do not collide with same-named constants
 * in the other event files.
 */
private const val FIT =  "Fitness"
private const val SOURCE =  "Source"
private const val SERVER_ERROR =  "Server Error"
private const val EXCEPTION =  "Exception"
private const val PAYMENT_METHOD =  "Payment Method"

private const val COUPON = "Coupon"
private const val TYPE = "Type"
/**
 * Sent as the Type value when isPreOppening is true.
 */
private const val PRE_OPPENING = "Pre-opening"
private const val NORMAL = "Normal"

// ACTIONS
private const val ACTION_CLICK_GO_TO_CLASSES = "ACTION_CLICK_GO_TO_CLASSES"
private const val ACTION_CLICK_GO_TO_MY_CLASSES = "ACTION_CLICK_GO_TO_MY_CLASSES"
private const val ACTION_CLICK_SET_PAYMENT_METHOD =  "ACTION_CLICK_SET_PAYMENT_METHOD"
private const val PURCHASE_GO_FINAL =  "PURCHASE_GO_FINAL"
private const val PURCHASE_END_CHECKOUT_FLOW =  "PURCHASE_END_CHECKOUT_FLOW"
private const val ACTION_CLICK_RENEWAL =  "ACTION_CLICK_RENEWAL"
private const val ACTION_CLICK_MODIFY_PAYMENT_METHOD =  "ACTION_CLICK_MODIFY_PAYMENT_METHOD"

// NAVIGATION VIEW
private const val NAVIGATION_VIEW_MY_SUBSCRIPTION = "NAVIGATION_VIEW_MY_SUBSCRIPTION"
private const val NAVIGATION_VIEW_ERROR_PAYMENT = "NAVIGATION_VIEW_ERROR_PAYMENT"
private const val NAVIGATION_VIEW_SUBSCRIPTION =  "NAVIGATION_VIEW_SUBSCRIPTION"
private const val NAVIGATION_SHOW_RENEWAL_ERROR =  "NAVIGATION_SHOW_RENEWAL_ERROR"

private const val PURCHASE_ADD_COUPON_FROM_WALLET =  "PURCHASE_ADD_COUPON_FROM_WALLET"
private const val PURCHASE_ADD_ORDER_COUPON = "PURCHASE_ADD_ORDER_COUPON"

/**
 * Source value shared by both post-confirmation click events.
 */
private const val SUBSCRIPTION_CONFIRMED = "Subscription Confirmed"

private const val VERTICAL = "Vertical"
