/*
 * Declares one hook that injects dependencies into a CheckoutDeliveryVisitFragment instance.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery;

public interface CheckoutDeliveryVisitFragment_GeneratedInjector {
  void injectCheckoutDeliveryVisitFragment(CheckoutDeliveryVisitFragment checkoutDeliveryVisitFragment);
}
