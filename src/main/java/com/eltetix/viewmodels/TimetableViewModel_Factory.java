/*
 * Builds TimetableViewModel for Dagger from a single AddressRepository provider, resolving that
 * provider on every get and passing the result through the static newInstance.
 */
package com.eltetix.viewmodels;

import com.melnemex.core.domain.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimetableViewModel_Factory implements Factory<TimetableViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public TimetableViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public TimetableViewModel get() {
    return newInstance(addressRepositoryProvider.get());
  }

  /**
   * Wraps the given provider without resolving it; the repository is only fetched later, when get
   * runs.
   */
  public static TimetableViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new TimetableViewModel_Factory(addressRepositoryProvider);
  }

  public static TimetableViewModel newInstance(AddressRepository addressRepository) {
    return new TimetableViewModel(addressRepository);
  }
}
