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

    data class ActionClickSubscriptionPlan(val subscriptionPlanId: String) :
        WorksSubscriptionListEvent(
            "ACTION_CLICK_SUBSCRIPTION_PLAN",
            hashMapOf(
                "Vertical" to "Works",
                "Code" to subscriptionPlanId
            )
        )

    data class ActionClickSubscriptionPlanConfirm(val subscriptionPlanId: String) :
        WorksSubscriptionListEvent(
            "ACTION_CLICK_SUBSCRIPTION_PLAN_CONFIRM",
            hashMapOf(
                "Vertical" to "Works",
                "Code" to subscriptionPlanId
            )
        )

    data class NavigationViewPaymentMethodError(val paymentMethodType: PaymentPreferences.PaymentType) :
        WorksSubscriptionListEvent(
            "NAVIGATION_VIEW_PAYMENT_METHOD_ERROR",
            hashMapOf(
                "Vertical" to "Works",
                "Type" to getPaymentMethodTypeAnalyticsName(paymentMethodType)
            )
        )

    data class ActionClickPaymentMethodRetry(val paymentMethodType: PaymentPreferences.PaymentType) :
        WorksSubscriptionListEvent(
            "ACTION_CLICK_PAYMENT_METHOD_RETRY",
            hashMapOf(
                "Vertical" to "Works",
                "Type" to getPaymentMethodTypeAnalyticsName(paymentMethodType)
            )
        )
}
