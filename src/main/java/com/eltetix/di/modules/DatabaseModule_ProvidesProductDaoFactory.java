package com.eltetix.di.modules;

import com.eltetix.data.database.appdatabase.AppDatabase;
import com.eltetix.data.database.dao.ProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProductDao to Dagger through DatabaseModule.providesProductDao.
 * Nothing is cached here: every get() calls the module again.
 */
public final class DatabaseModule_ProvidesProductDaoFactory implements Factory<ProductDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesProductDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProductDao get() {
    return providesProductDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesProductDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesProductDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static ProductDao providesProductDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductDao(appDatabase));
  }
}
