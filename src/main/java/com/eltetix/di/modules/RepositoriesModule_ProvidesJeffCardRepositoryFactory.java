/*
 * Builds a JeffcardRepository for the dependency graph by pulling a JeffcardDao and a
 * JeffcardApiService from their providers and handing both to the module's provider method. Calls
 * run from get() into the static providesJeffCardRepository, so both ways in share one null check.
 */
package com.eltetix.di.modules;

import com.eltetix.data.database.dao.JeffcardDao;
import com.eltetix.data.network.remote.JeffcardApiService;
import com.eltetix.data.repositories.JeffcardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies JeffcardRepository to Dagger through RepositoriesModule.providesJeffCardRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesJeffCardRepositoryFactory implements Factory<JeffcardRepository> {
  /**
   * Module instance whose provider method does the actual construction; it is held for the
   * factory's lifetime and used on every get().
   */
  private final RepositoriesModule module;

  private final Provider<JeffcardDao> jeffcardDaoProvider;

  private final Provider<JeffcardApiService> jeffcardApiServiceProvider;

  public RepositoriesModule_ProvidesJeffCardRepositoryFactory(RepositoriesModule module, Provider<JeffcardDao> jeffcardDaoProvider, Provider<JeffcardApiService> jeffcardApiServiceProvider) {
    this.module = module;
    this.jeffcardDaoProvider = jeffcardDaoProvider;
    this.jeffcardApiServiceProvider = jeffcardApiServiceProvider;
  }

  @Override
  public JeffcardRepository get() {
    // Arguments are evaluated left to right, so the DAO provider is asked first. If it throws, the
    // API service provider and the module are never reached.
    return providesJeffCardRepository(module, jeffcardDaoProvider.get(), jeffcardApiServiceProvider.get());
  }

  public static RepositoriesModule_ProvidesJeffCardRepositoryFactory create(RepositoriesModule module, Provider<JeffcardDao> jeffcardDaoProvider, Provider<JeffcardApiService> jeffcardApiServiceProvider) {
    return new RepositoriesModule_ProvidesJeffCardRepositoryFactory(module, jeffcardDaoProvider, jeffcardApiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static JeffcardRepository providesJeffCardRepository(RepositoriesModule instance, JeffcardDao jeffcardDao, JeffcardApiService jeffcardApiService) {
    return Preconditions.checkNotNullFromProvides(instance.providesJeffCardRepository(jeffcardDao, jeffcardApiService));
  }
}
