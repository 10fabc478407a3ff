/*
 * Callable wrapper that forwards a payment-button press to the fragment's proceedToPayment.
 */
package com.eltetix.ui.main.shop.checkout

class HandlePaymentButtonPressedAction(private val fragment: CheckoutPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.proceedToPayment()
    }
}
