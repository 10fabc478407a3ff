/*
 * Declares one method that takes a SubscriptionActivity so the Hilt graph can inject its members.
 */
package com.eltetix.ui.subscription.presentation;

public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
