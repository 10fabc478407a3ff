/*
 * Builds PlacesManager for Dagger from a GeolocationNetworkDatasource. get asks the provider for
 * the datasource and passes it to newInstance, which constructs a new manager on each call. create
 * wraps a provider for the graph, and newInstance accepts an already built datasource.
 */
package com.melnemex.core.data.legacy;

import com.melnemex.core.data.repository.GeolocationNetworkDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesManager_Factory implements Factory<PlacesManager> {
  private final Provider<GeolocationNetworkDatasource> geolocationNetworkDatasourceProvider;

  public PlacesManager_Factory(
      Provider<GeolocationNetworkDatasource> geolocationNetworkDatasourceProvider) {
    this.geolocationNetworkDatasourceProvider = geolocationNetworkDatasourceProvider;
  }

  @Override
  public PlacesManager get() {
    // The datasource is requested at call time, so repeated get calls can receive different
    // datasource instances if the provider is unscoped.
    return newInstance(geolocationNetworkDatasourceProvider.get());
  }

  public static PlacesManager_Factory create(
      Provider<GeolocationNetworkDatasource> geolocationNetworkDatasourceProvider) {
    return new PlacesManager_Factory(geolocationNetworkDatasourceProvider);
  }

  public static PlacesManager newInstance(
      GeolocationNetworkDatasource geolocationNetworkDatasource) {
    return new PlacesManager(geolocationNetworkDatasource);
  }
}
