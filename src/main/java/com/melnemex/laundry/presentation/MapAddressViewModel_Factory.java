/*
 * Creates MapAddressViewModel instances for Dagger from seven dependency providers. The
 * constructor and create only store the providers. Each get call then asks every provider for a
 * value and passes the results, in constructor order, to newInstance, which invokes the
 * MapAddressViewModel constructor directly. Nothing is cached here, so every get returns a new
 * view model, and whether its dependencies are shared depends on how each provider is scoped.
 * newInstance can also be called on its own with ready-made dependencies.
 */
package com.melnemex.laundry.presentation;

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent;
import com.melnemex.core.domain.repository.AddressRepository;
import com.melnemex.core.domain.usecase.GetAddressByLatLngUseCase;
import com.melnemex.core.domain.usecase.GetLatLngFromLocationNameUseCase;
import com.melnemex.core.session.data.prefs.SessionPrefs;
import com.melnemex.laundry.domain.usecase.GetAddressByNameUseCase;
import com.melnemex.laundry.domain.usecase.GetAddressWithLaundryServiceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapAddressViewModel_Factory implements Factory<MapAddressViewModel> {
  /**
   * Each dependency is held as a Provider rather than a value, so it is resolved only when get
   * runs, once per call.
   */
  private final Provider<GetAddressByLatLngUseCase> getAddressByLatLngUseCaseProvider;

  private final Provider<GetLatLngFromLocationNameUseCase> getLatLngFromLocationNameUseCaseProvider;

  private final Provider<GetAddressWithLaundryServiceUseCase> getAddressWithLaundryServiceUseCaseProvider;

  private final Provider<GetAddressByNameUseCase> getAddressByNameUseCaseProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider;

  private final Provider<SessionPrefs> sessionPrefsProvider;

  /**
   * Only stores references; no provider is invoked here, so building the factory never creates any
   * dependency.
   */
  public MapAddressViewModel_Factory(
      Provider<GetAddressByLatLngUseCase> getAddressByLatLngUseCaseProvider,
      Provider<GetLatLngFromLocationNameUseCase> getLatLngFromLocationNameUseCaseProvider,
      Provider<GetAddressWithLaundryServiceUseCase> getAddressWithLaundryServiceUseCaseProvider,
      Provider<GetAddressByNameUseCase> getAddressByNameUseCaseProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider,
      Provider<SessionPrefs> sessionPrefsProvider) {
    this.getAddressByLatLngUseCaseProvider = getAddressByLatLngUseCaseProvider;
    this.getLatLngFromLocationNameUseCaseProvider = getLatLngFromLocationNameUseCaseProvider;
    this.getAddressWithLaundryServiceUseCaseProvider = getAddressWithLaundryServiceUseCaseProvider;
    this.getAddressByNameUseCaseProvider = getAddressByNameUseCaseProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.analyticsTrackerComponentProvider = analyticsTrackerComponentProvider;
    this.sessionPrefsProvider = sessionPrefsProvider;
  }

  @Override
  public MapAddressViewModel get() {
    // The seven dependency types are all distinct, so passing them to newInstance in the wrong
    // order fails to compile rather than silently mixing up arguments.
    return newInstance(getAddressByLatLngUseCaseProvider.get(), getLatLngFromLocationNameUseCaseProvider.get(), getAddressWithLaundryServiceUseCaseProvider.get(), getAddressByNameUseCaseProvider.get(), addressRepositoryProvider.get(), analyticsTrackerComponentProvider.get(), sessionPrefsProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call returns a new factory, not a shared one.
   */
  public static MapAddressViewModel_Factory create(
      Provider<GetAddressByLatLngUseCase> getAddressByLatLngUseCaseProvider,
      Provider<GetLatLngFromLocationNameUseCase> getLatLngFromLocationNameUseCaseProvider,
      Provider<GetAddressWithLaundryServiceUseCase> getAddressWithLaundryServiceUseCaseProvider,
      Provider<GetAddressByNameUseCase> getAddressByNameUseCaseProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider,
      Provider<SessionPrefs> sessionPrefsProvider) {
    return new MapAddressViewModel_Factory(getAddressByLatLngUseCaseProvider, getLatLngFromLocationNameUseCaseProvider, getAddressWithLaundryServiceUseCaseProvider, getAddressByNameUseCaseProvider, addressRepositoryProvider, analyticsTrackerComponentProvider, sessionPrefsProvider);
  }

  /**
   * Performs no checks of its own, so any argument, including null, reaches the
   * MapAddressViewModel constructor unchanged.
   */
  public static MapAddressViewModel newInstance(GetAddressByLatLngUseCase getAddressByLatLngUseCase,
      GetLatLngFromLocationNameUseCase getLatLngFromLocationNameUseCase,
      GetAddressWithLaundryServiceUseCase getAddressWithLaundryServiceUseCase,
      GetAddressByNameUseCase getAddressByNameUseCase, AddressRepository addressRepository,
      AnalyticsTrackerComponent analyticsTrackerComponent, SessionPrefs sessionPrefs) {
    return new MapAddressViewModel(getAddressByLatLngUseCase, getLatLngFromLocationNameUseCase, getAddressWithLaundryServiceUseCase, getAddressByNameUseCase, addressRepository, analyticsTrackerComponent, sessionPrefs);
  }
}
