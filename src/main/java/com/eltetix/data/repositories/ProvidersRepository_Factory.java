/*
 * Builds a ProvidersRepository from a LocationService, a ProviderDao and a ProviderService. get()
 * resolves the three providers in that order and forwards them to newInstance. The location
 * service comes first even though the DAO and provider service belong together, because the
 * constructor expects that order.
 */
package com.eltetix.data.repositories;

import com.eltetix.data.database.dao.ProviderDao;
import com.eltetix.data.network.remote.LocationService;
import com.eltetix.data.network.remote.ProviderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidersRepository_Factory implements Factory<ProvidersRepository> {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<ProviderDao> providerDaoProvider;

  private final Provider<ProviderService> providersServiceProvider;

  public ProvidersRepository_Factory(Provider<LocationService> locationServiceProvider,
      Provider<ProviderDao> providerDaoProvider,
      Provider<ProviderService> providersServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.providerDaoProvider = providerDaoProvider;
    this.providersServiceProvider = providersServiceProvider;
  }

  @Override
  public ProvidersRepository get() {
    // Each call resolves all three providers and returns a new repository.
    return newInstance(locationServiceProvider.get(), providerDaoProvider.get(), providersServiceProvider.get());
  }

  public static ProvidersRepository_Factory create(
      Provider<LocationService> locationServiceProvider,
      Provider<ProviderDao> providerDaoProvider,
      Provider<ProviderService> providersServiceProvider) {
    return new ProvidersRepository_Factory(locationServiceProvider, providerDaoProvider, providersServiceProvider);
  }

  /**
   * Parameter order is location service, provider DAO, provider service, the same as the
   * constructor it calls.
   */
  public static ProvidersRepository newInstance(LocationService locationService,
      ProviderDao providerDao, ProviderService providersService) {
    return new ProvidersRepository(locationService, providerDao, providersService);
  }
}
