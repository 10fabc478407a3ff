/*
 * Builds DefaultProviderRepository for Dagger from a ProviderNetworkDatasource and a
 * ProviderAssignmentService. get resolves both providers on each call and passes them to
 * newInstance, which constructs a new repository every time. create bundles the two providers, and
 * newInstance lets callers pass the dependencies directly.
 */
package com.melnemex.core.data.repository;

import com.melnemex.core.data.datasource.ProviderNetworkDatasource;
import com.melnemex.core.network.services.ProviderAssignmentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultProviderRepository_Factory implements Factory<DefaultProviderRepository> {
  private final Provider<ProviderNetworkDatasource> networkDatasourceProvider;

  private final Provider<ProviderAssignmentService> providerAssignmentServiceProvider;

  public DefaultProviderRepository_Factory(
      Provider<ProviderNetworkDatasource> networkDatasourceProvider,
      Provider<ProviderAssignmentService> providerAssignmentServiceProvider) {
    this.networkDatasourceProvider = networkDatasourceProvider;
    this.providerAssignmentServiceProvider = providerAssignmentServiceProvider;
  }

  @Override
  public DefaultProviderRepository get() {
    // The datasource is resolved before the assignment service, matching newInstance's parameter
    // order. Neither is cached by this factory.
    return newInstance(networkDatasourceProvider.get(), providerAssignmentServiceProvider.get());
  }

  public static DefaultProviderRepository_Factory create(
      Provider<ProviderNetworkDatasource> networkDatasourceProvider,
      Provider<ProviderAssignmentService> providerAssignmentServiceProvider) {
    return new DefaultProviderRepository_Factory(networkDatasourceProvider, providerAssignmentServiceProvider);
  }

  /**
   * Parameters go straight to the repository constructor in this order. Swapping them would not
   * compile, because the types differ.
   */
  public static DefaultProviderRepository newInstance(
      ProviderNetworkDatasource networkDatasource,
      ProviderAssignmentService providerAssignmentService) {
    return new DefaultProviderRepository(networkDatasource, providerAssignmentService);
  }
}
