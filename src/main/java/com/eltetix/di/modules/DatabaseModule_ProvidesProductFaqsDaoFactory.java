package com.eltetix.di.modules;

import com.eltetix.data.database.appdatabase.AppDatabase;
import com.eltetix.data.database.dao.ProductFaqsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProductFaqsDao to Dagger through DatabaseModule.providesProductFaqsDao.
 * Nothing is cached here: every get() calls the module again.
 */
public final class DatabaseModule_ProvidesProductFaqsDaoFactory implements Factory<ProductFaqsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesProductFaqsDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProductFaqsDao get() {
    return providesProductFaqsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesProductFaqsDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesProductFaqsDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static ProductFaqsDao providesProductFaqsDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductFaqsDao(appDatabase));
  }
}
