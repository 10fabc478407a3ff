/*
 * Declares one hook that injects dependencies into an ActiveSubscriptionActivity.
 */
package com.eltetix.ui.activesubscription;

public interface ActiveSubscriptionActivity_GeneratedInjector {
  void injectActiveSubscriptionActivity(ActiveSubscriptionActivity activeSubscriptionActivity);
}
