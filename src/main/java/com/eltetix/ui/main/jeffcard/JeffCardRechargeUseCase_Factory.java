/*
 * Builds JeffCardRechargeUseCase objects for Dagger. The factory keeps a provider for the
 * repository, and on every get it asks that provider for a repository and constructs a fresh use
 * case around it.
 */
package com.eltetix.ui.main.jeffcard;

import com.eltetix.data.repositories.JeffcardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JeffCardRechargeUseCase_Factory implements Factory<JeffCardRechargeUseCase> {
  private final Provider<JeffcardRepository> jeffcardRepositoryProvider;

  public JeffCardRechargeUseCase_Factory(
      Provider<JeffcardRepository> jeffcardRepositoryProvider) {
    this.jeffcardRepositoryProvider = jeffcardRepositoryProvider;
  }

  @Override
  public JeffCardRechargeUseCase get() {
    // Nothing is cached here, so two get calls yield two distinct use cases, each built from
    // whatever the provider returns at that moment.
    return newInstance(jeffcardRepositoryProvider.get());
  }

  public static JeffCardRechargeUseCase_Factory create(
      Provider<JeffcardRepository> jeffcardRepositoryProvider) {
    return new JeffCardRechargeUseCase_Factory(jeffcardRepositoryProvider);
  }

  public static JeffCardRechargeUseCase newInstance(JeffcardRepository jeffcardRepository) {
    return new JeffCardRechargeUseCase(jeffcardRepository);
  }
}
