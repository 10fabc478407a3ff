/*
 * Creates a SubscriptionsRepository from a SubscriptionService plus a SubscriptionsTypeDao and a
 * SubscriptionsTypeProductDao. get() is the only place the providers are resolved. The static
 * providesSubscriptionsRepository takes plain instances, so it works when the dependencies are
 * already at hand, and it applies the same null check either way.
 */
package com.eltetix.di.modules;

import com.eltetix.data.database.dao.SubscriptionsTypeDao;
import com.eltetix.data.database.dao.SubscriptionsTypeProductDao;
import com.eltetix.data.network.remote.SubscriptionService;
import com.eltetix.data.repositories.SubscriptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SubscriptionsRepository to Dagger through RepositoriesModule.providesSubscriptionsRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesSubscriptionsRepositoryFactory implements Factory<SubscriptionsRepository> {
  private final RepositoriesModule module;

  /**
   * SubscriptionService is also injected into the orders repository factory. This field is only
   * the handle used here, and it is dereferenced on every get().
   */
  private final Provider<SubscriptionService> subscriptionsServiceProvider;

  private final Provider<SubscriptionsTypeDao> subscriptionsTypeDaoProvider;

  private final Provider<SubscriptionsTypeProductDao> subscriptionsTypeProductDaoProvider;

  public RepositoriesModule_ProvidesSubscriptionsRepositoryFactory(RepositoriesModule module, Provider<SubscriptionService> subscriptionsServiceProvider, Provider<SubscriptionsTypeDao> subscriptionsTypeDaoProvider, Provider<SubscriptionsTypeProductDao> subscriptionsTypeProductDaoProvider) {
    this.module = module;
    this.subscriptionsServiceProvider = subscriptionsServiceProvider;
    this.subscriptionsTypeDaoProvider = subscriptionsTypeDaoProvider;
    this.subscriptionsTypeProductDaoProvider = subscriptionsTypeProductDaoProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // Resolution order is service, type DAO, then type-product DAO. If one provider throws, the
    // later ones are not asked and the module is not called.
    return providesSubscriptionsRepository(module, subscriptionsServiceProvider.get(), subscriptionsTypeDaoProvider.get(), subscriptionsTypeProductDaoProvider.get());
  }

  public static RepositoriesModule_ProvidesSubscriptionsRepositoryFactory create(RepositoriesModule module, Provider<SubscriptionService> subscriptionsServiceProvider, Provider<SubscriptionsTypeDao> subscriptionsTypeDaoProvider, Provider<SubscriptionsTypeProductDao> subscriptionsTypeProductDaoProvider) {
    return new RepositoriesModule_ProvidesSubscriptionsRepositoryFactory(module, subscriptionsServiceProvider, subscriptionsTypeDaoProvider, subscriptionsTypeProductDaoProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static SubscriptionsRepository providesSubscriptionsRepository(RepositoriesModule instance, SubscriptionService subscriptionsService, SubscriptionsTypeDao subscriptionsTypeDao, SubscriptionsTypeProductDao subscriptionsTypeProductDao) {
    // Arguments reach the module in the order received, with no checks on them; only the returned
    // repository is checked for null.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionsRepository(subscriptionsService, subscriptionsTypeDao, subscriptionsTypeProductDao));
  }
}
