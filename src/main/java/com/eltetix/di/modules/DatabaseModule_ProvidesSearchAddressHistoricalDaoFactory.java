/*
 * Builds a SearchAddressHistoricalDaoImpl from an AppDatabase. get() takes the database from its
 * provider and hands it, with the stored module, to the static method, which asks the module and
 * checks the result.
 */
package com.eltetix.di.modules;

import com.eltetix.data.database.appdatabase.AppDatabase;
import com.melnemex.core.data.database.SearchAddressHistoricalDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SearchAddressHistoricalDaoImpl to Dagger through DatabaseModule.providesSearchAddressHistoricalDao.
 * Nothing is cached here: every get() calls the module again.
 */
public final class DatabaseModule_ProvidesSearchAddressHistoricalDaoFactory implements Factory<SearchAddressHistoricalDaoImpl> {
  private final DatabaseModule module;

  /**
   * Asked on every get(), so whether one database instance is reused depends on how this provider
   * is bound, not on this class.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesSearchAddressHistoricalDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SearchAddressHistoricalDaoImpl get() {
    return providesSearchAddressHistoricalDao(module, appDatabaseProvider.get());
  }

  /**
   * Same as calling the constructor; it gives callers a static entry point.
   */
  public static DatabaseModule_ProvidesSearchAddressHistoricalDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesSearchAddressHistoricalDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static SearchAddressHistoricalDaoImpl providesSearchAddressHistoricalDao(DatabaseModule instance, AppDatabase appDatabase) {
    // Callers that already hold a database can call this directly and skip the provider.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchAddressHistoricalDao(appDatabase));
  }
}
