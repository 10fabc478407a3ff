/*
 * Gives the graph a GoogleApiService built by the module's providesGoogleApiService from an
 * ApiService obtained through its provider. Calls go from get() to the static method, which
 * invokes the module and rejects a null result.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.melnemex.core.network.api.service.thirdparty.GoogleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GoogleApiService to Dagger through WebserviceModule.providesGoogleApiService.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesGoogleApiServiceFactory implements Factory<GoogleApiService> {
  private final WebserviceModule module;

  /**
   * Source of the ApiService argument. It is looked up again on every get(), so the provider's
   * scoping decides whether instances are reused.
   */
  private final Provider<ApiService> apiServiceProvider;

  public WebserviceModule_ProvidesGoogleApiServiceFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GoogleApiService get() {
    return providesGoogleApiService(module, apiServiceProvider.get());
  }

  public static WebserviceModule_ProvidesGoogleApiServiceFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    return new WebserviceModule_ProvidesGoogleApiServiceFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static GoogleApiService providesGoogleApiService(WebserviceModule instance, ApiService apiService) {
    // Callers that already hold an ApiService can use this static method and skip the provider
    // entirely.
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleApiService(apiService));
  }
}
