package com.eltetix.di.modules;

import com.melnemex.core.data.repository.DefaultProviderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DefaultProviderRepository to Dagger through RepositoriesModule.providesProviderDefaultProviderRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesProviderDefaultProviderRepositoryFactory implements Factory<DefaultProviderRepository> {
  private final RepositoriesModule module;

  public RepositoriesModule_ProvidesProviderDefaultProviderRepositoryFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public DefaultProviderRepository get() {
    return providesProviderDefaultProviderRepository(module);
  }

  public static RepositoriesModule_ProvidesProviderDefaultProviderRepositoryFactory create(RepositoriesModule module) {
    return new RepositoriesModule_ProvidesProviderDefaultProviderRepositoryFactory(module);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static DefaultProviderRepository providesProviderDefaultProviderRepository(RepositoriesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesProviderDefaultProviderRepository());
  }
}
