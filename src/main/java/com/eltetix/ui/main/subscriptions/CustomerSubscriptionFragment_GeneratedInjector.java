/*
 * Declares one method that takes a CustomerSubscriptionFragment so the Hilt graph can inject its
 * members.
 */
package com.eltetix.ui.main.subscriptions;

public interface CustomerSubscriptionFragment_GeneratedInjector {
  void injectCustomerSubscriptionFragment(CustomerSubscriptionFragment customerSubscriptionFragment);
}
