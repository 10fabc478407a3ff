/*
 * Defines the analytics events for the works subscription list and its payment error flow. Each
 * subclass passes a literal event name and a parameter map to the base class, which implements
 * SegmentAndFirebaseEvent. Every event sets Vertical to Works. Plan events add the plan id under
 * Code, and payment method events add a readable payment type under Type through the private
 * mapping at the end.
 */
package com.melnemex.works.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.payments.PaymentPreferences

sealed class WorksSubscriptionListEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    object NavigationViewSubscription : WorksSubscriptionListEvent(
        "NAVIGATION_VIEW_SUBSCRIPTION",
        hashMapOf(
            "Vertical" to "Works"
        )
    )

    /**
     * The id is sent exactly as given, so an empty id produces an empty Code value.
     */
    data class ActionClickSubscriptionPlan(val subscriptionPlanId: String) :
        WorksSubscriptionListEvent(
            "ACTION_CLICK_SUBSCRIPTION_PLAN",
            hashMapOf(
                "Vertical" to "Works",
                "Code" to subscriptionPlanId
            )
        )

    /**
     * For the same plan, this event carries the same Code as ActionClickSubscriptionPlan, so the
     * click and its confirmation share an id.
     */
    data class ActionClickSubscriptionPlanConfirm(val subscriptionPlanId: String) :
        WorksSubscriptionListEvent(
            "ACTION_CLICK_SUBSCRIPTION_PLAN_CONFIRM",
            hashMapOf(
                "Vertical" to "Works",
                "Code" to subscriptionPlanId
            )
        )

    /**
     * For example, a PAYPAL type gives the parameters Vertical Works and Type PayPal under this
     * event name.
     */
    data class NavigationViewPaymentMethodError(val paymentMethodType: PaymentPreferences.PaymentType) :
        WorksSubscriptionListEvent(
            "NAVIGATION_VIEW_PAYMENT_METHOD_ERROR",
            hashMapOf(
                "Vertical" to "Works",
                "Type" to paymentMethodType.getPaymentMethodTypeAnalyticsName()
            )
        )

    data class ActionClickPaymentMethodRetry(val paymentMethodType: PaymentPreferences.PaymentType) :
        WorksSubscriptionListEvent(
            "ACTION_CLICK_PAYMENT_METHOD_RETRY",
            hashMapOf(
                "Vertical" to "Works",
                "Type" to paymentMethodType.getPaymentMethodTypeAnalyticsName()
            )
        )
}

private const val NAVIGATION_VIEW_SUBSCRIPTION = "NAVIGATION_VIEW_SUBSCRIPTION"
private const val ACTION_CLICK_SUBSCRIPTION_PLAN = "ACTION_CLICK_SUBSCRIPTION_PLAN"
private const val ACTION_CLICK_SUBSCRIPTION_PLAN_CONFIRM = "ACTION_CLICK_SUBSCRIPTION_PLAN_CONFIRM"
private const val NAVIGATION_VIEW_PAYMENT_METHOD_ERROR = "NAVIGATION_VIEW_PAYMENT_METHOD_ERROR"
private const val ACTION_CLICK_PAYMENT_METHOD_RETRY = "ACTION_CLICK_PAYMENT_METHOD_RETRY"

private const val VERTICAL = "Vertical"
private const val WORKS = "Works"
private const val TYPE = "Type"
private const val CODE = "Code"

/**
 * The when has no else branch, so every PaymentType constant must be mapped here, and a new
 * constant will not compile until a branch is added. NONE maps to the text None, not an empty
 * value.
 */
private fun PaymentPreferences.PaymentType.getPaymentMethodTypeAnalyticsName(): String =
    when (this) {
        PaymentPreferences.PaymentType.CARD -> "Card"
        PaymentPreferences.PaymentType.CASH -> "Cash"
        PaymentPreferences.PaymentType.PAYPAL -> "PayPal"
        PaymentPreferences.PaymentType.JEFF_CARD -> "Jeff Card"
        PaymentPreferences.PaymentType.NONE -> "None"
    }
