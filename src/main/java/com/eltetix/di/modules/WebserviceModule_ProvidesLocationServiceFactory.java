/*
 * Supplies a LocationService, one of the three inputs of the providers repository factory, by
 * applying the module's providesLocationService to an ApiService resolved through its provider.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.eltetix.data.network.remote.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LocationService to Dagger through WebserviceModule.providesLocationService.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesLocationServiceFactory implements Factory<LocationService> {
  private final WebserviceModule module;

  /**
   * Asked for an ApiService once per get() and never at construction, so building this factory
   * resolves nothing.
   */
  private final Provider<ApiService> apiServiceProvider;

  public WebserviceModule_ProvidesLocationServiceFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LocationService get() {
    return providesLocationService(module, apiServiceProvider.get());
  }

  public static WebserviceModule_ProvidesLocationServiceFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    return new WebserviceModule_ProvidesLocationServiceFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static LocationService providesLocationService(WebserviceModule instance, ApiService apiService) {
    // Any exception thrown inside the module method passes straight through; the wrapper adds only
    // the null check.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationService(apiService));
  }
}
