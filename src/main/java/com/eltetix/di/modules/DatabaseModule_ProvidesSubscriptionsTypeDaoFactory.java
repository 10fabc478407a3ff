/*
 * Builds a SubscriptionsTypeDao. get() fetches an AppDatabase from its provider, and the static
 * method then runs the module's providesSubscriptionsTypeDao on it and checks the result.
 */
package com.eltetix.di.modules;

import com.eltetix.data.database.appdatabase.AppDatabase;
import com.eltetix.data.database.dao.SubscriptionsTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SubscriptionsTypeDao to Dagger through DatabaseModule.providesSubscriptionsTypeDao.
 * Nothing is cached here: every get() calls the module again.
 */
public final class DatabaseModule_ProvidesSubscriptionsTypeDaoFactory implements Factory<SubscriptionsTypeDao> {
  /**
   * Stored as given; a null module would only fail once get() calls into it.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesSubscriptionsTypeDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SubscriptionsTypeDao get() {
    // The database is resolved first; if its provider throws, the module is never called.
    return providesSubscriptionsTypeDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesSubscriptionsTypeDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesSubscriptionsTypeDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static SubscriptionsTypeDao providesSubscriptionsTypeDao(DatabaseModule instance, AppDatabase appDatabase) {
    // When the module's return value is not null, it is passed through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionsTypeDao(appDatabase));
  }
}
