/*
 * Builds AddressLaundryRepositoryImpl instances for Dagger by reading a SearchAddressHistoricalDao
 * and a DefaultProviderRepository from two providers and passing them to the constructor. Each
 * call to get asks both providers again and constructs a new repository, so whether instances are
 * shared is decided by the providers and how they are bound, not by this class.
 */
package com.melnemex.laundry.data;

import com.melnemex.core.data.repository.DefaultProviderRepository;
import com.melnemex.core.domain.SearchAddressHistoricalDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressLaundryRepositoryImpl_Factory implements Factory<AddressLaundryRepositoryImpl> {
  private final Provider<SearchAddressHistoricalDao> searchAddressHistoricalDaoProvider;

  private final Provider<DefaultProviderRepository> defaultProviderRepositoryProvider;

  public AddressLaundryRepositoryImpl_Factory(
      Provider<SearchAddressHistoricalDao> searchAddressHistoricalDaoProvider,
      Provider<DefaultProviderRepository> defaultProviderRepositoryProvider) {
    this.searchAddressHistoricalDaoProvider = searchAddressHistoricalDaoProvider;
    this.defaultProviderRepositoryProvider = defaultProviderRepositoryProvider;
  }

  @Override
  public AddressLaundryRepositoryImpl get() {
    // The DAO provider is read before the repository provider, matching the constructor's argument
    // order; an exception from either provider propagates and no repository is built.
    return newInstance(searchAddressHistoricalDaoProvider.get(), defaultProviderRepositoryProvider.get());
  }

  /**
   * Only wraps the two providers; neither is read until get is called.
   */
  public static AddressLaundryRepositoryImpl_Factory create(
      Provider<SearchAddressHistoricalDao> searchAddressHistoricalDaoProvider,
      Provider<DefaultProviderRepository> defaultProviderRepositoryProvider) {
    return new AddressLaundryRepositoryImpl_Factory(searchAddressHistoricalDaoProvider, defaultProviderRepositoryProvider);
  }

  /**
   * Builds straight from ready dependencies, bypassing the providers entirely.
   */
  public static AddressLaundryRepositoryImpl newInstance(
      SearchAddressHistoricalDao searchAddressHistoricalDao,
      DefaultProviderRepository defaultProviderRepository) {
    return new AddressLaundryRepositoryImpl(searchAddressHistoricalDao, defaultProviderRepository);
  }
}
