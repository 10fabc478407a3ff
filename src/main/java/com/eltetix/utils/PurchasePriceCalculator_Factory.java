/*
 * Dagger factory for PurchasePriceCalculator, which depends on a SubscriptionService, a
 * ProductService and an ExceptionMessageHelper. The constructor keeps the three providers
 * unresolved. get() asks each one for its value and forwards the three results to newInstance,
 * which calls the calculator's constructor. The static create and newInstance methods give a
 * component two choices: keep this factory as a Provider, or build the calculator directly from
 * values it already holds.
 */
package com.eltetix.utils;

import com.melnemex.core.data.errors.ExceptionMessageHelper;
import com.eltetix.data.network.remote.ProductService;
import com.eltetix.data.network.remote.SubscriptionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePriceCalculator_Factory implements Factory<PurchasePriceCalculator> {
  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<ExceptionMessageHelper> exceptionMessageHelperProvider;

  public PurchasePriceCalculator_Factory(Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.exceptionMessageHelperProvider = exceptionMessageHelperProvider;
  }

  @Override
  public PurchasePriceCalculator get() {
    // Resolves the providers in constructor-parameter order on every call and returns a new
    // calculator each time. If any provider throws, no calculator is built.
    return newInstance(subscriptionServiceProvider.get(), productServiceProvider.get(), exceptionMessageHelperProvider.get());
  }

  public static PurchasePriceCalculator_Factory create(
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<ProductService> productServiceProvider,
      Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    return new PurchasePriceCalculator_Factory(subscriptionServiceProvider, productServiceProvider, exceptionMessageHelperProvider);
  }

  /**
   * Argument order must match PurchasePriceCalculator's constructor. If that constructor changes,
   * this method, get() and the fields must change with it.
   */
  public static PurchasePriceCalculator newInstance(SubscriptionService subscriptionService,
      ProductService productService, ExceptionMessageHelper exceptionMessageHelper) {
    return new PurchasePriceCalculator(subscriptionService, productService, exceptionMessageHelper);
  }
}
