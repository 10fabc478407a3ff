/*
 * Supplies a String that SearchAddressModule reads from a SavedStateHandle. The handle is fetched
 * from its Provider each time get() runs and then forwarded by the static method.
 */
package com.melnemex.laundry.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAddressModule_AddressProviderFactory implements Factory<String> {
  private final SearchAddressModule module;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public SearchAddressModule_AddressProviderFactory(SearchAddressModule module,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.module = module;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public String get() {
    return addressProvider(module, stateHandleProvider.get());
  }

  public static SearchAddressModule_AddressProviderFactory create(SearchAddressModule module,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new SearchAddressModule_AddressProviderFactory(module, stateHandleProvider);
  }

  public static String addressProvider(SearchAddressModule instance,
      SavedStateHandle stateHandle) {
    // This call is not wrapped in checkNotNullFromProvides, so a null from the module is passed
    // straight back. Code injecting this String has to cope with null.
    return instance.addressProvider(stateHandle);
  }
}
