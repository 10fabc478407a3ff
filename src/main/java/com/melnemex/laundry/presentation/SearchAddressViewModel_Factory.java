/*
 * Creates SearchAddressViewModel instances for Dagger from seven providers: a LatLng, two Strings
 * for the address and the country code, three use cases and an analytics tracker. Each get asks
 * every provider for a value and passes the values in constructor order to newInstance, which
 * calls the constructor directly. Nothing is cached, so every get returns a new view model.
 */
package com.melnemex.laundry.presentation;

import com.google.android.gms.maps.model.LatLng;
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent;
import com.melnemex.core.domain.usecase.GetAutoCompletePredictionsUseCase;
import com.melnemex.laundry.domain.usecase.GetSearchAddressHistoricalUseCase;
import com.melnemex.laundry.domain.usecase.PutSearchAddressHistoricalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAddressViewModel_Factory implements Factory<SearchAddressViewModel> {
  private final Provider<LatLng> latLngProvider;

  /**
   * Has the same type as countryCodeProvider, so the compiler cannot catch the two being swapped
   * in the constructor, create, get or newInstance.
   */
  private final Provider<String> addressProvider;

  private final Provider<GetAutoCompletePredictionsUseCase> getAutoCompletePredictionsUseCaseProvider;

  private final Provider<String> countryCodeProvider;

  private final Provider<PutSearchAddressHistoricalUseCase> putSearchAddressHistoricalUseCaseProvider;

  private final Provider<GetSearchAddressHistoricalUseCase> getSearchAddressHistoricalUseCaseProvider;

  private final Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider;

  /**
   * Only stores references; no provider is invoked until get runs.
   */
  public SearchAddressViewModel_Factory(Provider<LatLng> latLngProvider,
      Provider<String> addressProvider,
      Provider<GetAutoCompletePredictionsUseCase> getAutoCompletePredictionsUseCaseProvider,
      Provider<String> countryCodeProvider,
      Provider<PutSearchAddressHistoricalUseCase> putSearchAddressHistoricalUseCaseProvider,
      Provider<GetSearchAddressHistoricalUseCase> getSearchAddressHistoricalUseCaseProvider,
      Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider) {
    this.latLngProvider = latLngProvider;
    this.addressProvider = addressProvider;
    this.getAutoCompletePredictionsUseCaseProvider = getAutoCompletePredictionsUseCaseProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.putSearchAddressHistoricalUseCaseProvider = putSearchAddressHistoricalUseCaseProvider;
    this.getSearchAddressHistoricalUseCaseProvider = getSearchAddressHistoricalUseCaseProvider;
    this.analyticsTrackerComponentProvider = analyticsTrackerComponentProvider;
  }

  @Override
  public SearchAddressViewModel get() {
    // Argument order is what keeps the two Strings apart: the second value must be the address and
    // the fourth the country code. A swap still compiles and would send the address where the
    // country code belongs.
    return newInstance(latLngProvider.get(), addressProvider.get(), getAutoCompletePredictionsUseCaseProvider.get(), countryCodeProvider.get(), putSearchAddressHistoricalUseCaseProvider.get(), getSearchAddressHistoricalUseCaseProvider.get(), analyticsTrackerComponentProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call returns a new factory.
   */
  public static SearchAddressViewModel_Factory create(Provider<LatLng> latLngProvider,
      Provider<String> addressProvider,
      Provider<GetAutoCompletePredictionsUseCase> getAutoCompletePredictionsUseCaseProvider,
      Provider<String> countryCodeProvider,
      Provider<PutSearchAddressHistoricalUseCase> putSearchAddressHistoricalUseCaseProvider,
      Provider<GetSearchAddressHistoricalUseCase> getSearchAddressHistoricalUseCaseProvider,
      Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider) {
    return new SearchAddressViewModel_Factory(latLngProvider, addressProvider, getAutoCompletePredictionsUseCaseProvider, countryCodeProvider, putSearchAddressHistoricalUseCaseProvider, getSearchAddressHistoricalUseCaseProvider, analyticsTrackerComponentProvider);
  }

  /**
   * Performs no checks, so a null latLng, address or country code passes straight to the
   * SearchAddressViewModel constructor.
   */
  public static SearchAddressViewModel newInstance(LatLng latLng, String address,
      GetAutoCompletePredictionsUseCase getAutoCompletePredictionsUseCase, String countryCode,
      PutSearchAddressHistoricalUseCase putSearchAddressHistoricalUseCase,
      GetSearchAddressHistoricalUseCase getSearchAddressHistoricalUseCase,
      AnalyticsTrackerComponent analyticsTrackerComponent) {
    return new SearchAddressViewModel(latLng, address, getAutoCompletePredictionsUseCase, countryCode, putSearchAddressHistoricalUseCase, getSearchAddressHistoricalUseCase, analyticsTrackerComponent);
  }
}
