/*
 * Supplies a GetAddressByNameUseCase to the injection graph by asking MapAddressModule to build
 * one from a GoogleApiService. A caller either builds the factory through create() and calls
 * get(), which first pulls the service from its Provider, or calls the static method directly when
 * it already holds a service. Both paths end in the same module call.
 */
package com.melnemex.laundry.di;

import com.melnemex.core.network.api.service.thirdparty.GoogleApiService;
import com.melnemex.laundry.domain.usecase.GetAddressByNameUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapAddressModule_GetAddressByNameUseCaseProviderFactory implements Factory<GetAddressByNameUseCase> {
  private final MapAddressModule module;

  private final Provider<GoogleApiService> googleApiServiceProvider;

  public MapAddressModule_GetAddressByNameUseCaseProviderFactory(MapAddressModule module,
      Provider<GoogleApiService> googleApiServiceProvider) {
    this.module = module;
    this.googleApiServiceProvider = googleApiServiceProvider;
  }

  @Override
  public GetAddressByNameUseCase get() {
    // Constructing the factory never resolves the service; it is fetched from the Provider here,
    // on every call to get().
    return getAddressByNameUseCaseProvider(module, googleApiServiceProvider.get());
  }

  public static MapAddressModule_GetAddressByNameUseCaseProviderFactory create(MapAddressModule module,
      Provider<GoogleApiService> googleApiServiceProvider) {
    return new MapAddressModule_GetAddressByNameUseCaseProviderFactory(module, googleApiServiceProvider);
  }

  public static GetAddressByNameUseCase getAddressByNameUseCaseProvider(MapAddressModule module,
      GoogleApiService googleApiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use case is never handed out.
    return Preconditions.checkNotNullFromProvides(module.getAddressByNameUseCaseProvider(googleApiService));
  }
}
