/*
 * Declares one hook that injects dependencies into an AddressConfirmActivity.
 */
package com.eltetix.ui.location.map;

public interface AddressConfirmActivity_GeneratedInjector {
  void injectAddressConfirmActivity(AddressConfirmActivity addressConfirmActivity);
}
