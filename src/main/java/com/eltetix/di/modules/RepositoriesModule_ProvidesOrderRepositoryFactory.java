/*
 * Builds an OrdersRepository from an OrderService, a SubscriptionService and an
 * ExceptionMessageHelper, each obtained from its provider at the moment get() runs. get()
 * delegates to the static providesOrderRepository, which calls the module and rejects a null
 * result. Code that already holds the three dependencies can call that static method directly,
 * without providers.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.remote.OrderService;
import com.eltetix.data.network.remote.SubscriptionService;
import com.eltetix.data.repositories.OrdersRepository;
import com.melnemex.core.data.errors.ExceptionMessageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrdersRepository to Dagger through RepositoriesModule.providesOrderRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesOrderRepositoryFactory implements Factory<OrdersRepository> {
  private final RepositoriesModule module;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<ExceptionMessageHelper> exceptionMessageHelperProvider;

  /**
   * Stores the references without checking them, so a null provider only surfaces as a
   * NullPointerException when get() dereferences it.
   */
  public RepositoriesModule_ProvidesOrderRepositoryFactory(RepositoriesModule module, Provider<OrderService> orderServiceProvider, Provider<SubscriptionService> subscriptionServiceProvider, Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    this.module = module;
    this.orderServiceProvider = orderServiceProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.exceptionMessageHelperProvider = exceptionMessageHelperProvider;
  }

  @Override
  public OrdersRepository get() {
    // All three providers are queried on every call, in parameter order: order service,
    // subscription service, then the message helper. Whether the same instances come back each
    // time depends on how those providers are bound, not on this class.
    return providesOrderRepository(module, orderServiceProvider.get(), subscriptionServiceProvider.get(), exceptionMessageHelperProvider.get());
  }

  public static RepositoriesModule_ProvidesOrderRepositoryFactory create(RepositoriesModule module, Provider<OrderService> orderServiceProvider, Provider<SubscriptionService> subscriptionServiceProvider, Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    return new RepositoriesModule_ProvidesOrderRepositoryFactory(module, orderServiceProvider, subscriptionServiceProvider, exceptionMessageHelperProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static OrdersRepository providesOrderRepository(RepositoriesModule instance, OrderService orderService, SubscriptionService subscriptionService, ExceptionMessageHelper exceptionMessageHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesOrderRepository(orderService, subscriptionService, exceptionMessageHelper));
  }
}
