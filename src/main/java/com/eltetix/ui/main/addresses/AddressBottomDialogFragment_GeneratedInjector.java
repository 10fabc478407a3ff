/*
 * Declares one method that fills the injected members of an AddressBottomDialogFragment.
 */
package com.eltetix.ui.main.addresses;

public interface AddressBottomDialogFragment_GeneratedInjector {
  void injectAddressBottomDialogFragment(AddressBottomDialogFragment addressBottomDialogFragment);
}
