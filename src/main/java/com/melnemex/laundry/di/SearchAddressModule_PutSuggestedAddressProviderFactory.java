/*
 * Supplies a PutSearchAddressHistoricalUseCase, named putSuggestedAddress here, that
 * SearchAddressModule builds from an AddressLaundryRepository. Its structure matches the
 * get-suggested factory: it takes the same repository type, resolved through a Provider in get(),
 * and runs the same null-checked module call.
 */
package com.melnemex.laundry.di;

import com.melnemex.laundry.domain.repository.AddressLaundryRepository;
import com.melnemex.laundry.domain.usecase.PutSearchAddressHistoricalUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchAddressModule_PutSuggestedAddressProviderFactory implements Factory<PutSearchAddressHistoricalUseCase> {
  private final SearchAddressModule module;

  private final Provider<AddressLaundryRepository> repositoryProvider;

  public SearchAddressModule_PutSuggestedAddressProviderFactory(SearchAddressModule module,
      Provider<AddressLaundryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PutSearchAddressHistoricalUseCase get() {
    // Whether this use case and the historical-read use case see one repository instance depends
    // only on the Provider passed in.
    return putSuggestedAddressProvider(module, repositoryProvider.get());
  }

  public static SearchAddressModule_PutSuggestedAddressProviderFactory create(
      SearchAddressModule module, Provider<AddressLaundryRepository> repositoryProvider) {
    return new SearchAddressModule_PutSuggestedAddressProviderFactory(module, repositoryProvider);
  }

  public static PutSearchAddressHistoricalUseCase putSuggestedAddressProvider(
      SearchAddressModule module, AddressLaundryRepository repository) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.putSuggestedAddressProvider(repository));
  }
}
