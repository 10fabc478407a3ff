/*
 * Builds a CustomerRepository from a CustomerService and an ExceptionMessageHelper. get() resolves
 * both providers on each call and passes them to newInstance in constructor order. Static create
 * and newInstance let callers either build the factory or construct the repository directly.
 */
package com.eltetix.data.repositories;

import com.melnemex.core.data.errors.ExceptionMessageHelper;
import com.eltetix.data.network.remote.CustomerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerRepository_Factory implements Factory<CustomerRepository> {
  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<ExceptionMessageHelper> exceptionMessageHelperProvider;

  public CustomerRepository_Factory(Provider<CustomerService> customerServiceProvider,
      Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    this.customerServiceProvider = customerServiceProvider;
    this.exceptionMessageHelperProvider = exceptionMessageHelperProvider;
  }

  @Override
  public CustomerRepository get() {
    // Service first, then helper; this order must match the CustomerRepository constructor.
    return newInstance(customerServiceProvider.get(), exceptionMessageHelperProvider.get());
  }

  public static CustomerRepository_Factory create(
      Provider<CustomerService> customerServiceProvider,
      Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    return new CustomerRepository_Factory(customerServiceProvider, exceptionMessageHelperProvider);
  }

  /**
   * Calls the constructor directly, with no providers involved.
   */
  public static CustomerRepository newInstance(CustomerService customerService,
      ExceptionMessageHelper exceptionMessageHelper) {
    return new CustomerRepository(customerService, exceptionMessageHelper);
  }
}
