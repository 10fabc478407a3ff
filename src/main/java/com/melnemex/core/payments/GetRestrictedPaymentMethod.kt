package com.melnemex.core.payments

import android.content.Context
import com.melnemex.core.session.data.misc.FeatureManager

class GetRestrictedPaymentMethod(
    private val paymentPreferences: PaymentPreferences
) {
    /**
     * Returns the label for the payment methods that the current favourite does not cover.
     */
    fun invoke(context: Context, onlineRestriction: Boolean = true, isWalletInfo: Boolean = false): String {

        val payments  = context.getString(R.string.coupon_with_payment_restriction_payments_separator)
        var text1 = context.getString(R.string.dialog_payment_card)
        val text2 = context.getString(R.string.dialog_payment_paypal)
        var text3 = context.getString(R.string.coupon_with_payment_restriction_cash)

        // With Braintree enabled, the online label lists card and PayPal, joined by the separator
        // string.
        if (FeatureManager.isFeatureEnabled(FeatureManager.FEATURE.BRAINTREE_PAYMENT))
            text1 = "$text1 $payments $text2"
        if (!FeatureManager.isFeatureEnabled(FeatureManager.FEATURE.CASH_PAYMENT))
            // With cash disabled, every branch that yields text3 returns an empty string.
            text3 = ""


        // Wallet info, or no favourite, picks between the online and cash labels only by
        // onlineRestriction.
        return if ((paymentPreferences.paymentFavorite == PaymentPreferences.PaymentType.NONE) || isWalletInfo) {
            if (onlineRestriction) text1  else text3

        } else {
            when (paymentPreferences.paymentFavorite) {
                // A cash favourite points to the online methods. A card or PayPal favourite points
                // to cash.
                PaymentPreferences.PaymentType.CASH -> text1
                PaymentPreferences.PaymentType.CARD -> text3
                PaymentPreferences.PaymentType.PAYPAL -> text3
                else -> ""
            }
        }
    }
}
