/*
 * Builds ProviderTaxesNetworkDataSource for Dagger from a TaxesApiService. get pulls the service
 * from its provider and hands it to newInstance, which returns a new instance each time. create
 * wraps a provider, and newInstance takes an existing service.
 */
package com.melnemex.core.data.datasource;

import com.melnemex.core.network.services.TaxesApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderTaxesNetworkDataSource_Factory implements Factory<ProviderTaxesNetworkDataSource> {
  private final Provider<TaxesApiService> apiServiceProvider;

  public ProviderTaxesNetworkDataSource_Factory(Provider<TaxesApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProviderTaxesNetworkDataSource get() {
    // The service is resolved on each call, so whether instances share one service depends on that
    // provider's scoping.
    return newInstance(apiServiceProvider.get());
  }

  public static ProviderTaxesNetworkDataSource_Factory create(
      Provider<TaxesApiService> apiServiceProvider) {
    return new ProviderTaxesNetworkDataSource_Factory(apiServiceProvider);
  }

  public static ProviderTaxesNetworkDataSource newInstance(TaxesApiService apiService) {
    return new ProviderTaxesNetworkDataSource(apiService);
  }
}
