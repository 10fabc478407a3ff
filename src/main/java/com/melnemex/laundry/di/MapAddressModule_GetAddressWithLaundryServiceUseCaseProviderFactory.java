/*
 * Supplies a GetAddressWithLaundryServiceUseCase by passing an AddressLaundryRepository into the
 * MapAddressModule method that builds it. get() looks the repository up lazily through its
 * Provider. The static method serves callers that already hold a repository. Both routes reach the
 * module through that one static method, so its null check covers every result.
 */
package com.melnemex.laundry.di;

import com.melnemex.laundry.domain.repository.AddressLaundryRepository;
import com.melnemex.laundry.domain.usecase.GetAddressWithLaundryServiceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapAddressModule_GetAddressWithLaundryServiceUseCaseProviderFactory implements Factory<GetAddressWithLaundryServiceUseCase> {
  private final MapAddressModule module;

  private final Provider<AddressLaundryRepository> repositoryProvider;

  public MapAddressModule_GetAddressWithLaundryServiceUseCaseProviderFactory(
      MapAddressModule module, Provider<AddressLaundryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAddressWithLaundryServiceUseCase get() {
    // The repository is requested only when a use case is wanted, and again on each call, so
    // whether calls share one repository depends on the Provider, not on this factory.
    return getAddressWithLaundryServiceUseCaseProvider(module, repositoryProvider.get());
  }

  public static MapAddressModule_GetAddressWithLaundryServiceUseCaseProviderFactory create(
      MapAddressModule module, Provider<AddressLaundryRepository> repositoryProvider) {
    return new MapAddressModule_GetAddressWithLaundryServiceUseCaseProviderFactory(module, repositoryProvider);
  }

  public static GetAddressWithLaundryServiceUseCase getAddressWithLaundryServiceUseCaseProvider(
      MapAddressModule module, AddressLaundryRepository repository) {
    // A null from the module becomes a NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.getAddressWithLaundryServiceUseCaseProvider(repository));
  }
}
