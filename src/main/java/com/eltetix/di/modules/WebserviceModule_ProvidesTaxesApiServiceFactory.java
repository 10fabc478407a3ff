/*
 * Dagger factory that turns a WebserviceModule and a provider of ApiService into TaxesApiService
 * instances. get() pulls an ApiService from its provider and passes it, with the module, to the
 * static providesTaxesApiService, which calls the module and rejects a null result.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.melnemex.core.network.services.TaxesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TaxesApiService to Dagger through WebserviceModule.providesTaxesApiService.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesTaxesApiServiceFactory implements Factory<TaxesApiService> {
  /**
   * The module whose provides method builds the service; kept for the factory's lifetime.
   */
  private final WebserviceModule module;

  /**
   * Queried on every get(), so the ApiService handed to the module follows whatever scope that
   * provider has.
   */
  private final Provider<ApiService> apiServiceProvider;

  public WebserviceModule_ProvidesTaxesApiServiceFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TaxesApiService get() {
    return providesTaxesApiService(module, apiServiceProvider.get());
  }

  /**
   * Static entry point for building the factory; it only forwards to the constructor.
   */
  public static WebserviceModule_ProvidesTaxesApiServiceFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    return new WebserviceModule_ProvidesTaxesApiServiceFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static TaxesApiService providesTaxesApiService(WebserviceModule instance, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.providesTaxesApiService(apiService));
  }
}
