/*
 * Builds an OrdersRepository from three dependencies: an OrderService, a SubscriptionService and
 * an ExceptionMessageHelper. get() resolves each provider once per call, in field order, and
 * forwards the values to newInstance. Because two of the arguments are services of different
 * types, swapping them would not compile, but the order must still follow the constructor.
 */
package com.eltetix.data.repositories;

import com.melnemex.core.data.errors.ExceptionMessageHelper;
import com.eltetix.data.network.remote.OrderService;
import com.eltetix.data.network.remote.SubscriptionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersRepository_Factory implements Factory<OrdersRepository> {
  private final Provider<OrderService> orderServiceProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<ExceptionMessageHelper> exceptionMessageHelperProvider;

  public OrdersRepository_Factory(Provider<OrderService> orderServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    this.orderServiceProvider = orderServiceProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.exceptionMessageHelperProvider = exceptionMessageHelperProvider;
  }

  @Override
  public OrdersRepository get() {
    // Every call resolves all three providers and creates a separate repository.
    return newInstance(orderServiceProvider.get(), subscriptionServiceProvider.get(), exceptionMessageHelperProvider.get());
  }

  public static OrdersRepository_Factory create(Provider<OrderService> orderServiceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    return new OrdersRepository_Factory(orderServiceProvider, subscriptionServiceProvider, exceptionMessageHelperProvider);
  }

  /**
   * Argument order is order service, subscription service, then error-message helper, the same as
   * the constructor.
   */
  public static OrdersRepository newInstance(OrderService orderService,
      SubscriptionService subscriptionService, ExceptionMessageHelper exceptionMessageHelper) {
    return new OrdersRepository(orderService, subscriptionService, exceptionMessageHelper);
  }
}
