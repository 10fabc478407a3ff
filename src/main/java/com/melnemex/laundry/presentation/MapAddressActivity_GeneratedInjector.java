/*
 * Declares one void method taking a MapAddressActivity, for an injecting component to implement.
 */
package com.melnemex.laundry.presentation;

public interface MapAddressActivity_GeneratedInjector {
  void injectMapAddressActivity(MapAddressActivity mapAddressActivity);
}
