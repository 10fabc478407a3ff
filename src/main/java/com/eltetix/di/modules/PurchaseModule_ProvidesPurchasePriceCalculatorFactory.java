/*
 * Builds a PurchasePriceCalculator from three dependencies. get() resolves a SubscriptionService,
 * a ProductService and an ExceptionMessageHelper from their providers, then the static method
 * passes all three to the module and checks the result. create() and the constructor take the same
 * four arguments in the same order.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.remote.ProductService;
import com.eltetix.data.network.remote.SubscriptionService;
import com.eltetix.utils.PurchasePriceCalculator;
import com.melnemex.core.data.errors.ExceptionMessageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PurchasePriceCalculator to Dagger through PurchaseModule.providesPurchasePriceCalculator.
 * Nothing is cached here: every get() calls the module again.
 */
public final class PurchaseModule_ProvidesPurchasePriceCalculatorFactory implements Factory<PurchasePriceCalculator> {
  private final PurchaseModule module;

  /**
   * Each of the three providers is asked exactly once per get(), so one calculator gets one value
   * from each.
   */
  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<ExceptionMessageHelper> exceptionMessageHelperProvider;

  /**
   * Arguments are stored in the order the module method takes them; the three providers have
   * different types, so swapping two of them would not compile.
   */
  public PurchaseModule_ProvidesPurchasePriceCalculatorFactory(PurchaseModule module, Provider<SubscriptionService> subscriptionServiceProvider, Provider<ProductService> productServiceProvider, Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    this.module = module;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.exceptionMessageHelperProvider = exceptionMessageHelperProvider;
  }

  @Override
  public PurchasePriceCalculator get() {
    // Providers are called left to right: subscription, then product, then message helper. If an
    // earlier one throws, the later ones and the module are not reached.
    return providesPurchasePriceCalculator(module, subscriptionServiceProvider.get(), productServiceProvider.get(), exceptionMessageHelperProvider.get());
  }

  public static PurchaseModule_ProvidesPurchasePriceCalculatorFactory create(PurchaseModule module, Provider<SubscriptionService> subscriptionServiceProvider, Provider<ProductService> productServiceProvider, Provider<ExceptionMessageHelper> exceptionMessageHelperProvider) {
    return new PurchaseModule_ProvidesPurchasePriceCalculatorFactory(module, subscriptionServiceProvider, productServiceProvider, exceptionMessageHelperProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static PurchasePriceCalculator providesPurchasePriceCalculator(PurchaseModule instance, SubscriptionService subscriptionService, ProductService productService, ExceptionMessageHelper exceptionMessageHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesPurchasePriceCalculator(subscriptionService, productService, exceptionMessageHelper));
  }
}
