/*
 * Produces a GatewayService, the type the products and timetables repository factories ask for, by
 * handing an ApiService from its provider to the module's providesGatewayWebservice.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.eltetix.data.network.remote.GatewayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GatewayService to Dagger through WebserviceModule.providesGatewayWebservice.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesGatewayWebserviceFactory implements Factory<GatewayService> {
  private final WebserviceModule module;

  private final Provider<ApiService> apiServiceProvider;

  public WebserviceModule_ProvidesGatewayWebserviceFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GatewayService get() {
    // The ApiService lookup happens before the module runs; if it throws, the module method is not
    // called.
    return providesGatewayWebservice(module, apiServiceProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same module and provider in the same order.
   */
  public static WebserviceModule_ProvidesGatewayWebserviceFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    return new WebserviceModule_ProvidesGatewayWebserviceFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static GatewayService providesGatewayWebservice(WebserviceModule instance, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.providesGatewayWebservice(apiService));
  }
}
