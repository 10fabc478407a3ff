/*
 * Builds DefaultAddressRepository for Dagger from a CustomerService and an ExceptionMessageHelper.
 * get resolves both providers and passes the results to newInstance, which constructs a new
 * repository on every call. create bundles the two providers, and newInstance builds directly from
 * instances the caller already holds.
 */
package com.melnemex.core.data.repository;

import com.melnemex.core.data.errors.ExceptionMessageHelper;
import com.melnemex.core.network.services.CustomerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAddressRepository_Factory implements Factory<DefaultAddressRepository> {
  private final Provider<CustomerService> customerServiceProvider;

  private final Provider<ExceptionMessageHelper> exceptionMessageHelperProvider;

  public DefaultAddressRepository_Factory(Provider<CustomerService> customerServiceProvider,
      Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    this.customerServiceProvider = customerServiceProvider;
    this.exceptionMessageHelperProvider = exceptionMessageHelperProvider;
  }

  @Override
  public DefaultAddressRepository get() {
    // Both dependencies are resolved fresh on each call, customer service first, in the same order
    // as the constructor parameters.
    return newInstance(customerServiceProvider.get(), exceptionMessageHelperProvider.get());
  }

  public static DefaultAddressRepository_Factory create(
      Provider<CustomerService> customerServiceProvider,
      Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    return new DefaultAddressRepository_Factory(customerServiceProvider, exceptionMessageHelperProvider);
  }

  /**
   * Argument order must match the repository constructor: the customer service first, then the
   * message helper.
   */
  public static DefaultAddressRepository newInstance(CustomerService customerService,
      ExceptionMessageHelper exceptionMessageHelper) {
    return new DefaultAddressRepository(customerService, exceptionMessageHelper);
  }
}
