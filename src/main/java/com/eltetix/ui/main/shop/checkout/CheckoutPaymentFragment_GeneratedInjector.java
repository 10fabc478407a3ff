/*
 * Declares one method that fills the injected members of a CheckoutPaymentFragment.
 */
package com.eltetix.ui.main.shop.checkout;

public interface CheckoutPaymentFragment_GeneratedInjector {
  void injectCheckoutPaymentFragment(CheckoutPaymentFragment checkoutPaymentFragment);
}
