/*
 * Produces the ProviderService that the providers repository factory consumes. It passes an
 * ApiService from its provider to the module's providesProviderService and null-checks the result.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.eltetix.data.network.remote.ProviderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProviderService to Dagger through WebserviceModule.providesProviderService.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesProviderServiceFactory implements Factory<ProviderService> {
  private final WebserviceModule module;

  /**
   * Resolved at each get(); the factory holds the provider, not an ApiService instance.
   */
  private final Provider<ApiService> apiServiceProvider;

  public WebserviceModule_ProvidesProviderServiceFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProviderService get() {
    // The provider lookup happens first, so a failing ApiService binding surfaces here before the
    // module is touched.
    return providesProviderService(module, apiServiceProvider.get());
  }

  public static WebserviceModule_ProvidesProviderServiceFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    // Takes the same argument order as the constructor: module, then provider.
    return new WebserviceModule_ProvidesProviderServiceFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static ProviderService providesProviderService(WebserviceModule instance, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.providesProviderService(apiService));
  }
}
