/*
 * Builds GeolocationNetworkDatasource for Dagger from a GoogleApiService. get pulls the service
 * from its provider and hands it to newInstance, which constructs a new datasource on each call.
 * create wraps a provider, and newInstance accepts an existing service.
 */
package com.melnemex.core.data.repository;

import com.melnemex.core.network.api.service.thirdparty.GoogleApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocationNetworkDatasource_Factory implements Factory<GeolocationNetworkDatasource> {
  private final Provider<GoogleApiService> googleApiServiceProvider;

  public GeolocationNetworkDatasource_Factory(
      Provider<GoogleApiService> googleApiServiceProvider) {
    this.googleApiServiceProvider = googleApiServiceProvider;
  }

  @Override
  public GeolocationNetworkDatasource get() {
    // The service is resolved per call, so sharing depends on how its provider is scoped.
    return newInstance(googleApiServiceProvider.get());
  }

  public static GeolocationNetworkDatasource_Factory create(
      Provider<GoogleApiService> googleApiServiceProvider) {
    return new GeolocationNetworkDatasource_Factory(googleApiServiceProvider);
  }

  public static GeolocationNetworkDatasource newInstance(GoogleApiService googleApiService) {
    return new GeolocationNetworkDatasource(googleApiService);
  }
}
