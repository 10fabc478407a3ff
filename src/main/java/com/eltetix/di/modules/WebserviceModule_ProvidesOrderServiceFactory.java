package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.eltetix.data.network.remote.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrderService to Dagger through WebserviceModule.providesOrderService.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesOrderServiceFactory implements Factory<OrderService> {
  private final WebserviceModule module;

  private final Provider<ApiService> apiServiceProvider;

  public WebserviceModule_ProvidesOrderServiceFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderService get() {
    return providesOrderService(module, apiServiceProvider.get());
  }

  public static WebserviceModule_ProvidesOrderServiceFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    return new WebserviceModule_ProvidesOrderServiceFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static OrderService providesOrderService(WebserviceModule instance, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.providesOrderService(apiService));
  }
}
