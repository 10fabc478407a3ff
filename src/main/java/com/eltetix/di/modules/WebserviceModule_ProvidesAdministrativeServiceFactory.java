/*
 * Turns the shared ApiService into an AdministrativeService: on each get() it fetches the
 * ApiService from its provider and passes it to the module's provider method. The static
 * providesAdministrativeService performs the module call and the null check.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.eltetix.data.network.remote.AdministrativeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AdministrativeService to Dagger through WebserviceModule.providesAdministrativeService.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesAdministrativeServiceFactory implements Factory<AdministrativeService> {
  private final WebserviceModule module;

  /**
   * Queried once per get(); whether each call sees the same ApiService is decided by that
   * provider's binding.
   */
  private final Provider<ApiService> apiServiceProvider;

  public WebserviceModule_ProvidesAdministrativeServiceFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdministrativeService get() {
    return providesAdministrativeService(module, apiServiceProvider.get());
  }

  public static WebserviceModule_ProvidesAdministrativeServiceFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    return new WebserviceModule_ProvidesAdministrativeServiceFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static AdministrativeService providesAdministrativeService(WebserviceModule instance, ApiService apiService) {
    // The module receives the ApiService exactly as the provider returned it; only the result is
    // checked.
    return Preconditions.checkNotNullFromProvides(instance.providesAdministrativeService(apiService));
  }
}
