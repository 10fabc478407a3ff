/*
 * Dagger factory for AddressViewModel, which is built from an AddressRepository, a
 * ProvidersRepository and an AnalyticsTrackerComponent. The three providers are stored at
 * construction and resolved only inside get(), which passes their values to newInstance. The
 * companion AddressViewModel_HiltModules registers the resulting ViewModel under its class-name
 * key. create and newInstance are static, so the component can either hold this factory or call
 * the constructor path directly.
 */
package com.eltetix.viewmodels;

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent;
import com.melnemex.core.domain.repository.AddressRepository;
import com.eltetix.data.repositories.ProvidersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ProvidersRepository> providersRepositoryProvider;

  private final Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider;

  public AddressViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProvidersRepository> providersRepositoryProvider,
      Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.providersRepositoryProvider = providersRepositoryProvider;
    this.analyticsTrackerComponentProvider = analyticsTrackerComponentProvider;
  }

  @Override
  public AddressViewModel get() {
    // Every call queries all three providers and yields a fresh ViewModel. Any caching or scoping
    // has to come from whoever holds this factory.
    return newInstance(addressRepositoryProvider.get(), providersRepositoryProvider.get(), analyticsTrackerComponentProvider.get());
  }

  public static AddressViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProvidersRepository> providersRepositoryProvider,
      Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider) {
    return new AddressViewModel_Factory(addressRepositoryProvider, providersRepositoryProvider, analyticsTrackerComponentProvider);
  }

  /**
   * Arguments go straight to the ViewModel constructor in the same order, with no null checks
   * here.
   */
  public static AddressViewModel newInstance(AddressRepository addressRepository,
      ProvidersRepository providersRepository,
      AnalyticsTrackerComponent analyticsTrackerComponent) {
    return new AddressViewModel(addressRepository, providersRepository, analyticsTrackerComponent);
  }
}
