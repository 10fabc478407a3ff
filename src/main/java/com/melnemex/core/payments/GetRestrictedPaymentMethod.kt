/*
 * Builds the localized label for the payment methods a restriction allows. It picks either the
 * online text (card, plus PayPal when that feature is on) or the cash text, based on the favorite
 * type and the flags.
 */
package com.melnemex.core.payments

import android.content.Context
import com.melnemex.core.session.data.misc.FeatureManager

class GetRestrictedPaymentMethod(
    private val paymentPreferences: PaymentPreferences
) {
    fun invoke(context: Context, onlineRestriction: Boolean = true, isWalletInfo: Boolean = false): String {

        val separator  = context.getString(R.string.coupon_with_payment_restriction_payments_separator)
        var onlineText = context.getString(R.string.dialog_payment_card)
        val paypalText = context.getString(R.string.dialog_payment_paypal)
        var cashText = context.getString(R.string.coupon_with_payment_restriction_cash)

        if (FeatureManager.isFeatureEnabled(FeatureManager.FEATURE.BRAINTREE_PAYMENT))
            onlineText = "$onlineText $separator $paypalText"
        if (!FeatureManager.isFeatureEnabled(FeatureManager.FEATURE.CASH_PAYMENT))
            // With cash disabled, every branch that yields cashText returns an empty string.
            cashText = ""


        // With no favorite, or for wallet info, onlineRestriction alone picks the text. Otherwise
        // the method opposite the favorite is named: CASH gives the online text, CARD or PAYPAL
        // gives the cash text, and JEFF_CARD gives an empty string.
        return if ((paymentPreferences.paymentFavorite == PaymentPreferences.PaymentType.NONE) || isWalletInfo) {
            if (onlineRestriction) onlineText  else cashText

        } else {
            when (paymentPreferences.paymentFavorite) {
                PaymentPreferences.PaymentType.CASH -> onlineText
                PaymentPreferences.PaymentType.CARD -> cashText
                PaymentPreferences.PaymentType.PAYPAL -> cashText
                else -> ""
            }
        }
    }
}
