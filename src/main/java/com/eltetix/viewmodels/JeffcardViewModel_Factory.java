/*
 * Dagger factory for JeffcardViewModel, which needs a JeffcardRepository and a
 * JeffCardRechargeUseCase. Both providers are stored at construction and resolved only when get()
 * runs, then passed to newInstance. create and newInstance are static entry points for a component
 * that either keeps this factory or builds the ViewModel directly.
 */
package com.eltetix.viewmodels;

import com.eltetix.data.repositories.JeffcardRepository;
import com.eltetix.ui.main.jeffcard.JeffCardRechargeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JeffcardViewModel_Factory implements Factory<JeffcardViewModel> {
  private final Provider<JeffcardRepository> jeffcardRepositoryProvider;

  private final Provider<JeffCardRechargeUseCase> jeffCardRechargeUseCaseProvider;

  public JeffcardViewModel_Factory(Provider<JeffcardRepository> jeffcardRepositoryProvider,
      Provider<JeffCardRechargeUseCase> jeffCardRechargeUseCaseProvider) {
    this.jeffcardRepositoryProvider = jeffcardRepositoryProvider;
    this.jeffCardRechargeUseCaseProvider = jeffCardRechargeUseCaseProvider;
  }

  @Override
  public JeffcardViewModel get() {
    // Both providers are queried on each call, so every call returns a new ViewModel.
    return newInstance(jeffcardRepositoryProvider.get(), jeffCardRechargeUseCaseProvider.get());
  }

  public static JeffcardViewModel_Factory create(
      Provider<JeffcardRepository> jeffcardRepositoryProvider,
      Provider<JeffCardRechargeUseCase> jeffCardRechargeUseCaseProvider) {
    return new JeffcardViewModel_Factory(jeffcardRepositoryProvider, jeffCardRechargeUseCaseProvider);
  }

  /**
   * Parameter order matches the JeffcardViewModel constructor: the repository first, then the use
   * case.
   */
  public static JeffcardViewModel newInstance(JeffcardRepository jeffcardRepository,
      JeffCardRechargeUseCase jeffCardRechargeUseCase) {
    return new JeffcardViewModel(jeffcardRepository, jeffCardRechargeUseCase);
  }
}
