/*
 * Maps an ApiService to the remote-package CustomerService through the module's
 * providesCustomerService, with the ApiService resolved from its provider each time get() runs.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.eltetix.data.network.remote.CustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CustomerService to Dagger through WebserviceModule.providesCustomerService.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesCustomerServiceFactory implements Factory<CustomerService> {
  private final WebserviceModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Keeps both references as given. A null module or provider is not caught here and shows up as a
   * NullPointerException on the first get().
   */
  public WebserviceModule_ProvidesCustomerServiceFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CustomerService get() {
    return providesCustomerService(module, apiServiceProvider.get());
  }

  public static WebserviceModule_ProvidesCustomerServiceFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    return new WebserviceModule_ProvidesCustomerServiceFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static CustomerService providesCustomerService(WebserviceModule instance, ApiService apiService) {
    // This follows the same pattern as the core-data customer factory but has a different return
    // type, so changing one binding does not affect the other.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomerService(apiService));
  }
}
