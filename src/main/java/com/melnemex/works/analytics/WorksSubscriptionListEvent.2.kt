package com.melnemex.works.analytics

import com.melnemex.core.payments.PaymentPreferences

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
 * Exhaustive over PaymentType, so a new payment type fails to compile until it gets a name here.
 * The returned strings are the analytics values, so renaming one splits reporting.
 */
private fun PaymentPreferences.PaymentType.getPaymentMethodTypeAnalyticsName(): String =
    when (this) {
        PaymentPreferences.PaymentType.CARD -> "Card"
        PaymentPreferences.PaymentType.CASH -> "Cash"
        PaymentPreferences.PaymentType.PAYPAL -> "PayPal"
        PaymentPreferences.PaymentType.JEFF_CARD -> "Jeff Card"
        PaymentPreferences.PaymentType.NONE -> "None"
    }
