/*
 * Declares one hook that injects dependencies into an AddressInputActivity.
 */
package com.eltetix.ui.location.address;

public interface AddressInputActivity_GeneratedInjector {
  void injectAddressInputActivity(AddressInputActivity addressInputActivity);
}
