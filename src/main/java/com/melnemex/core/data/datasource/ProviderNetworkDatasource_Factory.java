/*
 * Builds ProviderNetworkDatasource for Dagger. get asks its provider for a ProviderInfoApiService
 * and passes it to newInstance, which constructs a new datasource on each call. create wraps the
 * provider for use in the graph, and newInstance allows construction from a service the caller
 * already holds.
 */
package com.melnemex.core.data.datasource;

import com.melnemex.core.network.api.service.ProviderInfoApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderNetworkDatasource_Factory implements Factory<ProviderNetworkDatasource> {
  private final Provider<ProviderInfoApiService> providerApiServiceProvider;

  public ProviderNetworkDatasource_Factory(
      Provider<ProviderInfoApiService> providerApiServiceProvider) {
    this.providerApiServiceProvider = providerApiServiceProvider;
  }

  @Override
  public ProviderNetworkDatasource get() {
    // The service is fetched from its provider at call time, not at factory construction, so each
    // get call asks the provider again.
    return newInstance(providerApiServiceProvider.get());
  }

  public static ProviderNetworkDatasource_Factory create(
      Provider<ProviderInfoApiService> providerApiServiceProvider) {
    return new ProviderNetworkDatasource_Factory(providerApiServiceProvider);
  }

  public static ProviderNetworkDatasource newInstance(ProviderInfoApiService providerApiService) {
    return new ProviderNetworkDatasource(providerApiService);
  }
}
