/*
 * Declares one method that fills the injected members of an AddressesActivity.
 */
package com.eltetix.ui.main.addresses;

public interface AddressesActivity_GeneratedInjector {
  void injectAddressesActivity(AddressesActivity addressesActivity);
}
