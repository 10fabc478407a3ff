/*
 * Declares one method that fills the injected members of a CurrentAddressBottomDialogFragment
 * instance.
 */
package com.eltetix.ui.main.addresses;

public interface CurrentAddressBottomDialogFragment_GeneratedInjector {
  void injectCurrentAddressBottomDialogFragment(CurrentAddressBottomDialogFragment currentAddressBottomDialogFragment);
}
