/*
 * Provides a GetAutoCompletePredictionsUseCase that SearchAddressModule builds from a
 * GeoRetriever. get() resolves the retriever through its Provider at call time. The static method
 * takes an already-resolved retriever, calls the module and enforces a non-null result.
 */
package com.melnemex.laundry.di;

import com.melnemex.core.data.repository.GeoRetriever;
import com.melnemex.core.domain.usecase.GetAutoCompletePredictionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressModule_GetAutoCompletePredictionsUseCaseProviderFactory implements Factory<GetAutoCompletePredictionsUseCase> {
  private final SearchAddressModule module;

  private final Provider<GeoRetriever> geoRetrieverProvider;

  public SearchAddressModule_GetAutoCompletePredictionsUseCaseProviderFactory(
      SearchAddressModule module, Provider<GeoRetriever> geoRetrieverProvider) {
    this.module = module;
    this.geoRetrieverProvider = geoRetrieverProvider;
  }

  @Override
  public GetAutoCompletePredictionsUseCase get() {
    // Resolving the retriever here instead of in the constructor lets the factory exist before any
    // GeoRetriever is requested.
    return getAutoCompletePredictionsUseCaseProvider(module, geoRetrieverProvider.get());
  }

  public static SearchAddressModule_GetAutoCompletePredictionsUseCaseProviderFactory create(
      SearchAddressModule module, Provider<GeoRetriever> geoRetrieverProvider) {
    return new SearchAddressModule_GetAutoCompletePredictionsUseCaseProviderFactory(module, geoRetrieverProvider);
  }

  public static GetAutoCompletePredictionsUseCase getAutoCompletePredictionsUseCaseProvider(
      SearchAddressModule module, GeoRetriever geoRetriever) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
    // injection fails loudly instead of storing null.
    return Preconditions.checkNotNullFromProvides(module.getAutoCompletePredictionsUseCaseProvider(geoRetriever));
  }
}
