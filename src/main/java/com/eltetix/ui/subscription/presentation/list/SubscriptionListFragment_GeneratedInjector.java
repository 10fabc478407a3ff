/*
 * Declares one method that takes a SubscriptionListFragment so the Hilt graph can inject its
 * members.
 */
package com.eltetix.ui.subscription.presentation.list;

public interface SubscriptionListFragment_GeneratedInjector {
  void injectSubscriptionListFragment(SubscriptionListFragment subscriptionListFragment);
}
