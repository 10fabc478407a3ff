/*
 * Declares one method that fills the injected members of an AddressEditActivity.
 */
package com.eltetix.ui.main.addresses.edit;

public interface AddressEditActivity_GeneratedInjector {
  void injectAddressEditActivity(AddressEditActivity addressEditActivity);
}
