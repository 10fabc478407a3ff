/*
 * Declares one method that fills the injected members of a ThanksOrderCheckoutActivity.
 */
package com.eltetix.ui.main.referral;

public interface ThanksOrderCheckoutActivity_GeneratedInjector {
  void injectThanksOrderCheckoutActivity(ThanksOrderCheckoutActivity thanksOrderCheckoutActivity);
}
