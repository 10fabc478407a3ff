/*
 * Declares one method that fills the injected members of an AddressesFragment.
 */
package com.eltetix.ui.main.addresses;

public interface AddressesFragment_GeneratedInjector {
  void injectAddressesFragment(AddressesFragment addressesFragment);
}
