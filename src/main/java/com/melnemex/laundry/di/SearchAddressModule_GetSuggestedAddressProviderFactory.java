/*
 * Supplies a GetSearchAddressHistoricalUseCase, although the members are named
 * getSuggestedAddress, by having SearchAddressModule wrap an AddressLaundryRepository. get()
 * resolves the repository from its Provider and passes it to the static method. That method is the
 * single place where the module is called and the result is null-checked.
 */
package com.melnemex.laundry.di;

import com.melnemex.laundry.domain.repository.AddressLaundryRepository;
import com.melnemex.laundry.domain.usecase.GetSearchAddressHistoricalUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressModule_GetSuggestedAddressProviderFactory implements Factory<GetSearchAddressHistoricalUseCase> {
  private final SearchAddressModule module;

  private final Provider<AddressLaundryRepository> repositoryProvider;

  public SearchAddressModule_GetSuggestedAddressProviderFactory(SearchAddressModule module,
      Provider<AddressLaundryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSearchAddressHistoricalUseCase get() {
    // A repository is requested from the Provider on each call, so sharing it between use cases is
    // up to the Provider.
    return getSuggestedAddressProvider(module, repositoryProvider.get());
  }

  public static SearchAddressModule_GetSuggestedAddressProviderFactory create(
      SearchAddressModule module, Provider<AddressLaundryRepository> repositoryProvider) {
    return new SearchAddressModule_GetSuggestedAddressProviderFactory(module, repositoryProvider);
  }

  public static GetSearchAddressHistoricalUseCase getSuggestedAddressProvider(
      SearchAddressModule module, AddressLaundryRepository repository) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.getSuggestedAddressProvider(repository));
  }
}
