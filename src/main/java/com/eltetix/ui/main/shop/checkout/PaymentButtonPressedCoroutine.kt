/*
 * Suspend entry point that delegates a payment-button press to the fragment's
 * handlePaymentButtonPressed.
 */
package com.eltetix.ui.main.shop.checkout

class PaymentButtonPressedCoroutine(private val fragment: CheckoutPaymentFragment) {
    suspend operator fun invoke() {
        fragment.handlePaymentButtonPressed()
    }
}
