package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ApiService to Dagger through WebserviceModule.providesApiService.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  private final WebserviceModule module;

  public WebserviceModule_ProvidesApiServiceFactory(WebserviceModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return providesApiService(module);
  }

  public static WebserviceModule_ProvidesApiServiceFactory create(WebserviceModule module) {
    return new WebserviceModule_ProvidesApiServiceFactory(module);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static ApiService providesApiService(WebserviceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiService());
  }
}
