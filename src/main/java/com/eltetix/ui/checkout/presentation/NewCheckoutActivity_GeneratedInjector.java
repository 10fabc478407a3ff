/*
 * Declares one hook that injects dependencies into a NewCheckoutActivity.
 */
package com.eltetix.ui.checkout.presentation;

public interface NewCheckoutActivity_GeneratedInjector {
  void injectNewCheckoutActivity(NewCheckoutActivity newCheckoutActivity);
}
