/*
 * Builds a SubscriptionsTypeProductDao from an AppDatabase. get() fetches the database from its
 * provider, and the static method passes it to the module and checks what comes back.
 */
package com.eltetix.di.modules;

import com.eltetix.data.database.appdatabase.AppDatabase;
import com.eltetix.data.database.dao.SubscriptionsTypeProductDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SubscriptionsTypeProductDao to Dagger through DatabaseModule.providesSubscriptionsTypeProductsDao.
 * Nothing is cached here: every get() calls the module again.
 */
public final class DatabaseModule_ProvidesSubscriptionsTypeProductsDaoFactory implements Factory<SubscriptionsTypeProductDao> {
  private final DatabaseModule module;

  /**
   * Queried once per get(); this class keeps no copy of the database between calls.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidesSubscriptionsTypeProductsDaoFactory(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SubscriptionsTypeProductDao get() {
    return providesSubscriptionsTypeProductsDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidesSubscriptionsTypeProductsDaoFactory create(DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidesSubscriptionsTypeProductsDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static SubscriptionsTypeProductDao providesSubscriptionsTypeProductsDao(DatabaseModule instance, AppDatabase appDatabase) {
    // The module method is named providesSubscriptionsTypeProductsDao, in the plural, while the
    // type is singular, so renaming the module method means updating this call.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionsTypeProductsDao(appDatabase));
  }
}
