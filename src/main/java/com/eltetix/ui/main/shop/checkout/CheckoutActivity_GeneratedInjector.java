/*
 * Declares one method that fills the injected members of a CheckoutActivity.
 */
package com.eltetix.ui.main.shop.checkout;

public interface CheckoutActivity_GeneratedInjector {
  void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}
