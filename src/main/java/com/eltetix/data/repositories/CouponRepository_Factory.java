/*
 * Builds a CouponRepository from a CouponService. get() pulls the service from its provider and
 * passes it to newInstance, which is the only place the constructor is called. Static create wraps
 * a provider in a new factory.
 */
package com.eltetix.data.repositories;

import com.eltetix.data.network.remote.CouponService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponRepository_Factory implements Factory<CouponRepository> {
  private final Provider<CouponService> couponServiceProvider;

  public CouponRepository_Factory(Provider<CouponService> couponServiceProvider) {
    this.couponServiceProvider = couponServiceProvider;
  }

  @Override
  public CouponRepository get() {
    // Builds a new repository on each call; any reuse has to come from whoever holds this factory.
    return newInstance(couponServiceProvider.get());
  }

  public static CouponRepository_Factory create(Provider<CouponService> couponServiceProvider) {
    return new CouponRepository_Factory(couponServiceProvider);
  }

  public static CouponRepository newInstance(CouponService couponService) {
    return new CouponRepository(couponService);
  }
}
