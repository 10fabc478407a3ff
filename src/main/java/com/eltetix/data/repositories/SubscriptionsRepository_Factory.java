/*
 * Builds a SubscriptionsRepository from a remote SubscriptionService and two local DAOs,
 * SubscriptionsTypeDao and SubscriptionsTypeProductDao. get() resolves the three providers on each
 * call and passes the results to newInstance in constructor order. Static create builds the
 * factory from the providers in that same order.
 */
package com.eltetix.data.repositories;

import com.eltetix.data.database.dao.SubscriptionsTypeDao;
import com.eltetix.data.database.dao.SubscriptionsTypeProductDao;
import com.eltetix.data.network.remote.SubscriptionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsRepository_Factory implements Factory<SubscriptionsRepository> {
  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<SubscriptionsTypeDao> subscriptionsTypeDaoProvider;

  /**
   * Supplies the DAO whose LiveData lookup by subscription type id and whose insert-or-replace
   * write the repository receives.
   */
  private final Provider<SubscriptionsTypeProductDao> subscriptionsTypeProductDaoProvider;

  public SubscriptionsRepository_Factory(
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<SubscriptionsTypeDao> subscriptionsTypeDaoProvider,
      Provider<SubscriptionsTypeProductDao> subscriptionsTypeProductDaoProvider) {
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.subscriptionsTypeDaoProvider = subscriptionsTypeDaoProvider;
    this.subscriptionsTypeProductDaoProvider = subscriptionsTypeProductDaoProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // Service first, then the subscription-type DAO, then the type-product DAO; each call builds a
    // new repository.
    return newInstance(subscriptionServiceProvider.get(), subscriptionsTypeDaoProvider.get(), subscriptionsTypeProductDaoProvider.get());
  }

  public static SubscriptionsRepository_Factory create(
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<SubscriptionsTypeDao> subscriptionsTypeDaoProvider,
      Provider<SubscriptionsTypeProductDao> subscriptionsTypeProductDaoProvider) {
    return new SubscriptionsRepository_Factory(subscriptionServiceProvider, subscriptionsTypeDaoProvider, subscriptionsTypeProductDaoProvider);
  }

  /**
   * Calls the constructor directly, with no providers involved.
   */
  public static SubscriptionsRepository newInstance(SubscriptionService subscriptionService,
      SubscriptionsTypeDao subscriptionsTypeDao,
      SubscriptionsTypeProductDao subscriptionsTypeProductDao) {
    return new SubscriptionsRepository(subscriptionService, subscriptionsTypeDao, subscriptionsTypeProductDao);
  }
}
