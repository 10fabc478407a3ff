/*
 * Builds a GetLatLngFromLocationNameUseCase from an Android Geocoder through MapAddressModule. The
 * Geocoder is resolved from its Provider only when get() runs. The static method is the one place
 * where the module is called and its result checked for null.
 */
package com.melnemex.laundry.di;

import android.location.Geocoder;

import com.melnemex.core.domain.usecase.GetLatLngFromLocationNameUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapAddressModule_GetGetLatLngFromLocationNameUseCaseProviderFactory implements Factory<GetLatLngFromLocationNameUseCase> {
  private final MapAddressModule module;

  /**
   * Source of the Geocoder; whatever it returns is passed unchanged to the module method as that
   * method's only argument.
   */
  private final Provider<Geocoder> repositoryProvider;

  public MapAddressModule_GetGetLatLngFromLocationNameUseCaseProviderFactory(
      MapAddressModule module, Provider<Geocoder> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLatLngFromLocationNameUseCase get() {
    return getGetLatLngFromLocationNameUseCaseProvider(module, repositoryProvider.get());
  }

  public static MapAddressModule_GetGetLatLngFromLocationNameUseCaseProviderFactory create(
      MapAddressModule module, Provider<Geocoder> repositoryProvider) {
    return new MapAddressModule_GetGetLatLngFromLocationNameUseCaseProviderFactory(module, repositoryProvider);
  }

  public static GetLatLngFromLocationNameUseCase getGetLatLngFromLocationNameUseCaseProvider(
      MapAddressModule module, Geocoder repository) {
    // Throws a NullPointerException when the module method returns null, instead of letting null
    // reach an injection site.
    return Preconditions.checkNotNullFromProvides(module.getGetLatLngFromLocationNameUseCaseProvider(repository));
  }
}
