/*
 * Declares one method that fills the injected members of an OrderTimetableActivity.
 */
package com.eltetix.ui.main.orders.detail;

public interface OrderTimetableActivity_GeneratedInjector {
  void injectOrderTimetableActivity(OrderTimetableActivity orderTimetableActivity);
}
