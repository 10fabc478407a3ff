/*
 * Builds the SubscriptionService that both the orders and subscriptions repository factories take
 * as an input, by handing an ApiService from its provider to the module's
 * providesSubscriptionService.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.eltetix.data.network.remote.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SubscriptionService to Dagger through WebserviceModule.providesSubscriptionService.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesSubscriptionServiceFactory implements Factory<SubscriptionService> {
  private final WebserviceModule module;

  /**
   * Each get() asks this provider anew. If both repository factories receive SubscriptionService
   * through this factory, each one triggers its own module call.
   */
  private final Provider<ApiService> apiServiceProvider;

  public WebserviceModule_ProvidesSubscriptionServiceFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SubscriptionService get() {
    return providesSubscriptionService(module, apiServiceProvider.get());
  }

  public static WebserviceModule_ProvidesSubscriptionServiceFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    return new WebserviceModule_ProvidesSubscriptionServiceFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static SubscriptionService providesSubscriptionService(WebserviceModule instance, ApiService apiService) {
    // The module call and the null check are the whole of the work; the argument itself is passed
    // through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionService(apiService));
  }
}
