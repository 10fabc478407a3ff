/*
 * Builds GetAddressByNameUseCaseImpl instances for Dagger from a single
 * GeolocationNetworkDatasource provider. Each get call reads the provider once and constructs a
 * new use case around the result, so whether the datasource is shared depends on how that provider
 * is bound.
 */
package com.melnemex.laundry.data;

import com.melnemex.core.data.repository.GeolocationNetworkDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddressByNameUseCaseImpl_Factory implements Factory<GetAddressByNameUseCaseImpl> {
  private final Provider<GeolocationNetworkDatasource> geolocationNetworkDatasourceProvider;

  public GetAddressByNameUseCaseImpl_Factory(
      Provider<GeolocationNetworkDatasource> geolocationNetworkDatasourceProvider) {
    this.geolocationNetworkDatasourceProvider = geolocationNetworkDatasourceProvider;
  }

  @Override
  public GetAddressByNameUseCaseImpl get() {
    return newInstance(geolocationNetworkDatasourceProvider.get());
  }

  /**
   * Only stores the provider; it is not read until get runs.
   */
  public static GetAddressByNameUseCaseImpl_Factory create(
      Provider<GeolocationNetworkDatasource> geolocationNetworkDatasourceProvider) {
    return new GetAddressByNameUseCaseImpl_Factory(geolocationNetworkDatasourceProvider);
  }

  /**
   * Bypasses the provider and constructs from an already obtained datasource.
   */
  public static GetAddressByNameUseCaseImpl newInstance(
      GeolocationNetworkDatasource geolocationNetworkDatasource) {
    return new GetAddressByNameUseCaseImpl(geolocationNetworkDatasource);
  }
}
