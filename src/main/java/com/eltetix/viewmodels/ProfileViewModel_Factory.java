/*
 * Builds ProfileViewModel instances for Dagger. The factory keeps one provider per constructor
 * dependency, and on each get it pulls a value from both providers and hands them to newInstance.
 */
package com.eltetix.viewmodels;

import com.melnemex.core.domain.repository.AddressRepository;
import com.eltetix.data.repositories.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public ProfileViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Both providers are asked again on every call, so whether the repositories are shared or new
    // depends on how those providers are scoped.
    return newInstance(customerRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new ProfileViewModel_Factory(customerRepositoryProvider, addressRepositoryProvider);
  }

  /**
   * Static path that bypasses providers, for callers that already hold both repositories and want
   * the view model built directly.
   */
  public static ProfileViewModel newInstance(CustomerRepository customerRepository,
      AddressRepository addressRepository) {
    return new ProfileViewModel(customerRepository, addressRepository);
  }
}
