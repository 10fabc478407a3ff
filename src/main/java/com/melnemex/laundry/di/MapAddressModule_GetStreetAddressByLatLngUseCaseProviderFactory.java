/*
 * Produces GetAddressByLatLngUseCase instances: get() fetches a GoogleApiService from its
 * Provider, then the static method has MapAddressModule build the use case from it. The member
 * names say StreetAddress while the produced type is GetAddressByLatLngUseCase; the module method
 * getStreetAddressByLatLngUseCaseProvider is what ties the two together.
 */
package com.melnemex.laundry.di;

import com.melnemex.core.domain.usecase.GetAddressByLatLngUseCase;
import com.melnemex.core.network.api.service.thirdparty.GoogleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapAddressModule_GetStreetAddressByLatLngUseCaseProviderFactory implements Factory<GetAddressByLatLngUseCase> {
  private final MapAddressModule module;

  private final Provider<GoogleApiService> googleApiServiceProvider;

  public MapAddressModule_GetStreetAddressByLatLngUseCaseProviderFactory(MapAddressModule module,
      Provider<GoogleApiService> googleApiServiceProvider) {
    this.module = module;
    this.googleApiServiceProvider = googleApiServiceProvider;
  }

  @Override
  public GetAddressByLatLngUseCase get() {
    // The service is taken from the Provider on each call, so building this factory does not
    // resolve it.
    return getStreetAddressByLatLngUseCaseProvider(module, googleApiServiceProvider.get());
  }

  public static MapAddressModule_GetStreetAddressByLatLngUseCaseProviderFactory create(
      MapAddressModule module, Provider<GoogleApiService> googleApiServiceProvider) {
    return new MapAddressModule_GetStreetAddressByLatLngUseCaseProviderFactory(module, googleApiServiceProvider);
  }

  public static GetAddressByLatLngUseCase getStreetAddressByLatLngUseCaseProvider(
      MapAddressModule module, GoogleApiService googleApiService) {
    // Rejects a null module result with a NullPointerException before it is returned.
    return Preconditions.checkNotNullFromProvides(module.getStreetAddressByLatLngUseCaseProvider(googleApiService));
  }
}
