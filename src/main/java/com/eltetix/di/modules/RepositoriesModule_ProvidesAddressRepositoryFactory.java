/*
 * Builds an AddressRepository from a CustomerService and an ExceptionMessageHelper. get() resolves
 * the two from their providers in that order, and the static method passes them to the module and
 * returns its non-null result.
 */
package com.eltetix.di.modules;

import com.melnemex.core.data.errors.ExceptionMessageHelper;
import com.melnemex.core.domain.repository.AddressRepository;
import com.melnemex.core.network.services.CustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AddressRepository to Dagger through RepositoriesModule.providesAddressRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesAddressRepositoryFactory implements Factory<AddressRepository> {
  private final RepositoriesModule module;

  /**
   * This CustomerService comes from the core network services package. It is not the one in the
   * app's data.network.remote package used for CustomerRepository; the two share only a simple
   * name.
   */
  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<ExceptionMessageHelper> exceptionMessageHelperProvider;

  public RepositoriesModule_ProvidesAddressRepositoryFactory(RepositoriesModule module, Provider<CustomerService> customerServiceProvider, Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    this.module = module;
    this.customerServiceProvider = customerServiceProvider;
    this.exceptionMessageHelperProvider = exceptionMessageHelperProvider;
  }

  @Override
  public AddressRepository get() {
    // The service is fetched before the message helper, so an error in the service provider ends
    // the call first.
    return providesAddressRepository(module, customerServiceProvider.get(), exceptionMessageHelperProvider.get());
  }

  public static RepositoriesModule_ProvidesAddressRepositoryFactory create(RepositoriesModule module, Provider<CustomerService> customerServiceProvider, Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    return new RepositoriesModule_ProvidesAddressRepositoryFactory(module, customerServiceProvider, exceptionMessageHelperProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static AddressRepository providesAddressRepository(RepositoriesModule instance, CustomerService customerService, ExceptionMessageHelper exceptionMessageHelper) {
    // Callers with both values in hand can call this directly; no provider is consulted.
    return Preconditions.checkNotNullFromProvides(instance.providesAddressRepository(customerService, exceptionMessageHelper));
  }
}
