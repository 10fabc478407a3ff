package com.eltetix.di.modules;

import com.eltetix.data.database.appdatabase.AppDatabase;
import com.eltetix.data.database.dao.ProviderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProviderDao to Dagger through DatabaseModule.providesProviderDao.
 * Nothing is cached here: every get() calls the module again.
 */
public final class DatabaseModule_ProvidesProviderDaoFactory implements Factory<ProviderDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesProviderDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProviderDao get() {
    return providesProviderDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesProviderDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesProviderDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static ProviderDao providesProviderDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesProviderDao(appDatabase));
  }
}
