/*
 * Declares one method that fills the injected members of an OrderDetailActivity.
 */
package com.eltetix.ui.main.orders.detail;

public interface OrderDetailActivity_GeneratedInjector {
  void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity);
}
