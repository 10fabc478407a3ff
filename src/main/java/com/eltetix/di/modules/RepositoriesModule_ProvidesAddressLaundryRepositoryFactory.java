/*
 * Builds an AddressLaundryRepository from a search-address history DAO and a default provider
 * repository. get() resolves both from their providers, and the static method hands them to the
 * module and returns its non-null result.
 */
package com.eltetix.di.modules;

import com.melnemex.core.data.database.SearchAddressHistoricalDaoImpl;
import com.melnemex.core.data.repository.DefaultProviderRepository;
import com.melnemex.laundry.domain.repository.AddressLaundryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AddressLaundryRepository to Dagger through RepositoriesModule.providesAddressLaundryRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesAddressLaundryRepositoryFactory implements Factory<AddressLaundryRepository> {
  private final RepositoriesModule module;

  /**
   * Typed on the concrete SearchAddressHistoricalDaoImpl, the same type that
   * DatabaseModule.providesSearchAddressHistoricalDao returns, so the binding must supply that
   * exact class.
   */
  private final Provider<SearchAddressHistoricalDaoImpl> searchAddressHistoricalDaoImplProvider;

  /**
   * A DefaultProviderRepository is fetched on every get(); its own binding decides whether it is
   * shared between calls.
   */
  private final Provider<DefaultProviderRepository> defaultProviderRepositoryProvider;

  public RepositoriesModule_ProvidesAddressLaundryRepositoryFactory(RepositoriesModule module, Provider<SearchAddressHistoricalDaoImpl> searchAddressHistoricalDaoImplProvider, Provider<DefaultProviderRepository> defaultProviderRepositoryProvider) {
    this.module = module;
    this.searchAddressHistoricalDaoImplProvider = searchAddressHistoricalDaoImplProvider;
    this.defaultProviderRepositoryProvider = defaultProviderRepositoryProvider;
  }

  @Override
  public AddressLaundryRepository get() {
    // The DAO is resolved before the default provider repository, so a failure in the first keeps
    // the second from being asked.
    return providesAddressLaundryRepository(module, searchAddressHistoricalDaoImplProvider.get(), defaultProviderRepositoryProvider.get());
  }

  public static RepositoriesModule_ProvidesAddressLaundryRepositoryFactory create(RepositoriesModule module, Provider<SearchAddressHistoricalDaoImpl> searchAddressHistoricalDaoImplProvider, Provider<DefaultProviderRepository> defaultProviderRepositoryProvider) {
    return new RepositoriesModule_ProvidesAddressLaundryRepositoryFactory(module, searchAddressHistoricalDaoImplProvider, defaultProviderRepositoryProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static AddressLaundryRepository providesAddressLaundryRepository(RepositoriesModule instance, SearchAddressHistoricalDaoImpl searchAddressHistoricalDaoImpl, DefaultProviderRepository defaultProviderRepository) {
    // get() runs through this same method, so both paths use the same module code.
    return Preconditions.checkNotNullFromProvides(instance.providesAddressLaundryRepository(searchAddressHistoricalDaoImpl, defaultProviderRepository));
  }
}
