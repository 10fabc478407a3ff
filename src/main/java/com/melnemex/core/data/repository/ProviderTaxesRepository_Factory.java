/*
 * Builds ProviderTaxesRepository for Dagger from a ProviderTaxesNetworkDataSource. get asks its
 * provider for the datasource and passes it to newInstance, which constructs a new repository
 * every time. create wraps the provider for the graph, and newInstance takes a datasource the
 * caller already has.
 */
package com.melnemex.core.data.repository;

import com.melnemex.core.data.datasource.ProviderTaxesNetworkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderTaxesRepository_Factory implements Factory<ProviderTaxesRepository> {
  private final Provider<ProviderTaxesNetworkDataSource> networkDataSourceProvider;

  public ProviderTaxesRepository_Factory(
      Provider<ProviderTaxesNetworkDataSource> networkDataSourceProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
  }

  @Override
  public ProviderTaxesRepository get() {
    // The datasource is requested from its provider on every get, and this factory does not hold
    // on to it.
    return newInstance(networkDataSourceProvider.get());
  }

  public static ProviderTaxesRepository_Factory create(
      Provider<ProviderTaxesNetworkDataSource> networkDataSourceProvider) {
    return new ProviderTaxesRepository_Factory(networkDataSourceProvider);
  }

  public static ProviderTaxesRepository newInstance(
      ProviderTaxesNetworkDataSource networkDataSource) {
    return new ProviderTaxesRepository(networkDataSource);
  }
}
