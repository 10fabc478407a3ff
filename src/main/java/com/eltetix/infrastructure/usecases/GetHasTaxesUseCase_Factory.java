/*
 * Builds a GetHasTaxesUseCase from a ProviderTaxesRepository: get() pulls the repository from its
 * Provider and passes it to newInstance, which calls the constructor.
 */
package com.eltetix.infrastructure.usecases;

import com.melnemex.core.data.repository.ProviderTaxesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHasTaxesUseCase_Factory implements Factory<GetHasTaxesUseCase> {
  private final Provider<ProviderTaxesRepository> providerTaxesRepositoryProvider;

  public GetHasTaxesUseCase_Factory(
      Provider<ProviderTaxesRepository> providerTaxesRepositoryProvider) {
    this.providerTaxesRepositoryProvider = providerTaxesRepositoryProvider;
  }

  @Override
  public GetHasTaxesUseCase get() {
    // The repository is fetched on every call and a new use case is built each time; whether the
    // repository is shared depends on how its Provider is scoped.
    return newInstance(providerTaxesRepositoryProvider.get());
  }

  public static GetHasTaxesUseCase_Factory create(
      Provider<ProviderTaxesRepository> providerTaxesRepositoryProvider) {
    return new GetHasTaxesUseCase_Factory(providerTaxesRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no Provider.
   */
  public static GetHasTaxesUseCase newInstance(ProviderTaxesRepository providerTaxesRepository) {
    return new GetHasTaxesUseCase(providerTaxesRepository);
  }
}
