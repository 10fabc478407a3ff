/*
 * Dagger factory for OrderDetailViewModel, which is built from a TimetablesRepository, a
 * ProvidersRepository and a GetHasTaxesUseCase. The constructor stores the three providers. get()
 * resolves them in order and passes the values to newInstance. create mirrors the constructor as a
 * static method, and newInstance lets a component build the ViewModel from already resolved
 * values. OrderDetailViewModel_HiltModules registers the result under its class-name key.
 */
package com.eltetix.viewmodels;

import com.eltetix.data.repositories.ProvidersRepository;
import com.eltetix.data.repositories.TimetablesRepository;
import com.eltetix.infrastructure.usecases.GetHasTaxesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  private final Provider<TimetablesRepository> timetablesRepositoryProvider;

  private final Provider<ProvidersRepository> providersRepositoryProvider;

  private final Provider<GetHasTaxesUseCase> getHasTaxesUseCaseProvider;

  public OrderDetailViewModel_Factory(Provider<TimetablesRepository> timetablesRepositoryProvider,
      Provider<ProvidersRepository> providersRepositoryProvider,
      Provider<GetHasTaxesUseCase> getHasTaxesUseCaseProvider) {
    this.timetablesRepositoryProvider = timetablesRepositoryProvider;
    this.providersRepositoryProvider = providersRepositoryProvider;
    this.getHasTaxesUseCaseProvider = getHasTaxesUseCaseProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    // Resolves timetables, providers and the tax use case in constructor order, returning a new
    // ViewModel on every call.
    return newInstance(timetablesRepositoryProvider.get(), providersRepositoryProvider.get(), getHasTaxesUseCaseProvider.get());
  }

  public static OrderDetailViewModel_Factory create(
      Provider<TimetablesRepository> timetablesRepositoryProvider,
      Provider<ProvidersRepository> providersRepositoryProvider,
      Provider<GetHasTaxesUseCase> getHasTaxesUseCaseProvider) {
    return new OrderDetailViewModel_Factory(timetablesRepositoryProvider, providersRepositoryProvider, getHasTaxesUseCaseProvider);
  }

  /**
   * Argument order must match OrderDetailViewModel's constructor. A change there must be carried
   * into get(), create and the fields.
   */
  public static OrderDetailViewModel newInstance(TimetablesRepository timetablesRepository,
      ProvidersRepository providersRepository, GetHasTaxesUseCase getHasTaxesUseCase) {
    return new OrderDetailViewModel(timetablesRepository, providersRepository, getHasTaxesUseCase);
  }
}
