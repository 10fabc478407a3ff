/*
 * Creates the JeffcardApiService, which the JeffCard repository factory takes as its second
 * dependency, by passing an ApiService from its provider to the module's providesJeffcardService.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.eltetix.data.network.remote.JeffcardApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies JeffcardApiService to Dagger through WebserviceModule.providesJeffcardService.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesJeffcardServiceFactory implements Factory<JeffcardApiService> {
  private final WebserviceModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * No validation of the arguments happens here; both are simply kept for later get() calls.
   */
  public WebserviceModule_ProvidesJeffcardServiceFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public JeffcardApiService get() {
    // The provider lookup comes before the module call. An exception from the provider propagates
    // unchanged, and the module is skipped.
    return providesJeffcardService(module, apiServiceProvider.get());
  }

  public static WebserviceModule_ProvidesJeffcardServiceFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    return new WebserviceModule_ProvidesJeffcardServiceFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static JeffcardApiService providesJeffcardService(WebserviceModule instance, ApiService apiService) {
    // Only the module's return value is checked for null.
    return Preconditions.checkNotNullFromProvides(instance.providesJeffcardService(apiService));
  }
}
