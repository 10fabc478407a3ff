/*
 * Supplies a LatLng that SearchAddressModule derives from a SavedStateHandle. get() fetches the
 * handle from its Provider and passes it to the static method, which forwards it to the module
 * unchanged.
 */
package com.melnemex.laundry.di;

import androidx.lifecycle.SavedStateHandle;

import com.google.android.gms.maps.model.LatLng;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAddressModule_AddressLatLngProviderFactory implements Factory<LatLng> {
  private final SearchAddressModule module;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public SearchAddressModule_AddressLatLngProviderFactory(SearchAddressModule module,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.module = module;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public LatLng get() {
    // The handle is resolved on each call, so the LatLng reflects whatever handle the Provider
    // returns at that moment.
    return addressLatLngProvider(module, stateHandleProvider.get());
  }

  public static SearchAddressModule_AddressLatLngProviderFactory create(SearchAddressModule module,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new SearchAddressModule_AddressLatLngProviderFactory(module, stateHandleProvider);
  }

  public static LatLng addressLatLngProvider(SearchAddressModule instance,
      SavedStateHandle stateHandle) {
    // No Preconditions check wraps this call, so a null LatLng from the module is returned as is.
    return instance.addressLatLngProvider(stateHandle);
  }
}
