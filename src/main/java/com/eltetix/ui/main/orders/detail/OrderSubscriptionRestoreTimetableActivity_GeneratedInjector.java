/*
 * Declares one method that fills the injected members of an
 * OrderSubscriptionRestoreTimetableActivity instance.
 */
package com.eltetix.ui.main.orders.detail;

public interface OrderSubscriptionRestoreTimetableActivity_GeneratedInjector {
  void injectOrderSubscriptionRestoreTimetableActivity(
      OrderSubscriptionRestoreTimetableActivity orderSubscriptionRestoreTimetableActivity);
}
