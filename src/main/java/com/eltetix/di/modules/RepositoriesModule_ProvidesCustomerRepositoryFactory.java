/*
 * Builds a CustomerRepository from the app's own CustomerService and an ExceptionMessageHelper.
 * get() asks both providers, and the static method hands the values to the module and returns its
 * checked result.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.remote.CustomerService;
import com.eltetix.data.repositories.CustomerRepository;
import com.melnemex.core.data.errors.ExceptionMessageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CustomerRepository to Dagger through RepositoriesModule.providesCustomerRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesCustomerRepositoryFactory implements Factory<CustomerRepository> {
  private final RepositoriesModule module;

  /**
   * Bound to com.eltetix.data.network.remote.CustomerService, which differs from the core
   * CustomerService taken by the address repository factory despite the same simple name.
   */
  private final Provider<CustomerService> customerServiceProvider;

  /**
   * The same type that CustomerStringsCommunicationModule.provideExceptionMessageHelper returns;
   * each get() asks for one anew.
   */
  private final Provider<ExceptionMessageHelper> exceptionMessageHelperProvider;

  public RepositoriesModule_ProvidesCustomerRepositoryFactory(RepositoriesModule module, Provider<CustomerService> customerServiceProvider, Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    this.module = module;
    this.customerServiceProvider = customerServiceProvider;
    this.exceptionMessageHelperProvider = exceptionMessageHelperProvider;
  }

  @Override
  public CustomerRepository get() {
    // The service comes first, then the message helper. If the first provider throws, the second
    // is never asked and the module never runs.
    return providesCustomerRepository(module, customerServiceProvider.get(), exceptionMessageHelperProvider.get());
  }

  public static RepositoriesModule_ProvidesCustomerRepositoryFactory create(RepositoriesModule module, Provider<CustomerService> customerServiceProvider, Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    return new RepositoriesModule_ProvidesCustomerRepositoryFactory(module, customerServiceProvider, exceptionMessageHelperProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static CustomerRepository providesCustomerRepository(RepositoriesModule instance, CustomerService customerService, ExceptionMessageHelper exceptionMessageHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesCustomerRepository(customerService, exceptionMessageHelper));
  }
}
