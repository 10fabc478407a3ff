/*
 * Maps the stored favorite payment type to a method code string: card gives the PSD2 code or
 * "SMART" depending on the flag's current value, and no favorite gives an empty string.
 */
package com.melnemex.core.payments

class GetPaymentPaymentFavoriteAsSmartOrCash(
    private val paymentPreferences: PaymentPreferences,
    private val isPSD2Enabled: IsPSD2Enabled,
) {
    fun invoke(): String {
        return when (paymentPreferences.paymentFavorite) {
            PaymentPreferences.PaymentType.CARD -> if (isPSD2Enabled.value) STRIPE_PSD2 else "SMART"
            PaymentPreferences.PaymentType.CASH -> "CASH"
            PaymentPreferences.PaymentType.JEFF_CARD -> "JEFF-CARD"
            PaymentPreferences.PaymentType.NONE -> ""
            PaymentPreferences.PaymentType.PAYPAL -> "SMART"
        }
    }

    companion object {
        const val STRIPE_PSD2 = "STRIPE-PSD2"
    }
}
