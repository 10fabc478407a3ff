/*
 * Builds a GeolocationNetworkDatasource from a GoogleApiService. get() pulls the service from its
 * provider, and the static method passes it to the module's providesGeolocationRepository and
 * returns the checked result.
 */
package com.eltetix.di.modules;

import com.melnemex.core.data.repository.GeolocationNetworkDatasource;
import com.melnemex.core.network.api.service.thirdparty.GoogleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GeolocationNetworkDatasource to Dagger through RepositoriesModule.providesGeolocationRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesGeolocationRepositoryFactory implements Factory<GeolocationNetworkDatasource> {
  /**
   * The module method says Repository while the returned type is a network data source; this
   * factory follows the module method's name.
   */
  private final RepositoriesModule module;

  private final Provider<GoogleApiService> googleApiServiceProvider;

  public RepositoriesModule_ProvidesGeolocationRepositoryFactory(RepositoriesModule module, Provider<GoogleApiService> googleApiServiceProvider) {
    this.module = module;
    this.googleApiServiceProvider = googleApiServiceProvider;
  }

  @Override
  public GeolocationNetworkDatasource get() {
    // One service lookup per get(); nothing from an earlier call is reused here.
    return providesGeolocationRepository(module, googleApiServiceProvider.get());
  }

  public static RepositoriesModule_ProvidesGeolocationRepositoryFactory create(RepositoriesModule module, Provider<GoogleApiService> googleApiServiceProvider) {
    return new RepositoriesModule_ProvidesGeolocationRepositoryFactory(module, googleApiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static GeolocationNetworkDatasource providesGeolocationRepository(RepositoriesModule instance, GoogleApiService googleApiService) {
    // Open to callers that already hold a service, bypassing the provider.
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationRepository(googleApiService));
  }
}
