package com.eltetix.di.modules;

import com.eltetix.data.database.appdatabase.AppDatabase;
import com.eltetix.data.database.dao.JeffcardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies JeffcardDao to Dagger through DatabaseModule.providesJeffcardDao.
 * Nothing is cached here: every get() calls the module again.
 */
public final class DatabaseModule_ProvidesJeffcardDaoFactory implements Factory<JeffcardDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesJeffcardDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public JeffcardDao get() {
    return providesJeffcardDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesJeffcardDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesJeffcardDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static JeffcardDao providesJeffcardDao(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesJeffcardDao(appDatabase));
  }
}
