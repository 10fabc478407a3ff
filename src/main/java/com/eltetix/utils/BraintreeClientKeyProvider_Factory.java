/*
 * Dagger factory that builds a BraintreeClientKeyProvider around a PaymentService. The constructor
 * only stores the service provider. get() resolves that provider and passes the result to
 * newInstance, so each call returns a new object.
 */
package com.eltetix.utils;

import com.eltetix.data.network.remote.PaymentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BraintreeClientKeyProvider_Factory implements Factory<BraintreeClientKeyProvider> {
  private final Provider<PaymentService> paymentServiceProvider;

  public BraintreeClientKeyProvider_Factory(Provider<PaymentService> paymentServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public BraintreeClientKeyProvider get() {
    // The PaymentService is looked up at call time rather than when the factory is built, so the
    // lookup is deferred until an instance is actually needed.
    return newInstance(paymentServiceProvider.get());
  }

  public static BraintreeClientKeyProvider_Factory create(
      Provider<PaymentService> paymentServiceProvider) {
    return new BraintreeClientKeyProvider_Factory(paymentServiceProvider);
  }

  /**
   * Takes an already resolved service. A component can use this to construct the object without
   * going through a Provider.
   */
  public static BraintreeClientKeyProvider newInstance(PaymentService paymentService) {
    return new BraintreeClientKeyProvider(paymentService);
  }
}
