/*
 * Creates the ProductService that the products repository factory takes as its third input, via
 * the module's providesProductsWebservice applied to an ApiService from its provider.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.eltetix.data.network.remote.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProductService to Dagger through WebserviceModule.providesProductsWebservice.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesProductsWebserviceFactory implements Factory<ProductService> {
  private final WebserviceModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Construction only records the module and provider; no lookup or module call happens until
   * get().
   */
  public WebserviceModule_ProvidesProductsWebserviceFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProductService get() {
    // Each call resolves the ApiService first and then runs the module.
    return providesProductsWebservice(module, apiServiceProvider.get());
  }

  public static WebserviceModule_ProvidesProductsWebserviceFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    return new WebserviceModule_ProvidesProductsWebserviceFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static ProductService providesProductsWebservice(WebserviceModule instance, ApiService apiService) {
    // A null result throws here instead of being handed to whatever injected the service.
    return Preconditions.checkNotNullFromProvides(instance.providesProductsWebservice(apiService));
  }
}
