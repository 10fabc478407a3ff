/*
 * Supplies the CustomerService type from the core network services package by running the module's
 * providesCustomerServiceCoreData on an ApiService fetched from its provider. get() and the static
 * method share the same module call and null check.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.api.ApiService;
import com.melnemex.core.network.services.CustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CustomerService to Dagger through WebserviceModule.providesCustomerServiceCoreData.
 * Nothing is cached here: every get() calls the module again.
 */
public final class WebserviceModule_ProvidesCustomerServiceCoreDataFactory implements Factory<CustomerService> {
  private final WebserviceModule module;

  private final Provider<ApiService> apiServiceProvider;

  public WebserviceModule_ProvidesCustomerServiceCoreDataFactory(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CustomerService get() {
    // This type is distinct from the CustomerService returned by
    // WebserviceModule_ProvidesCustomerServiceFactory, which comes from the remote package.
    // Because the types differ, the two bindings do not collide.
    return providesCustomerServiceCoreData(module, apiServiceProvider.get());
  }

  public static WebserviceModule_ProvidesCustomerServiceCoreDataFactory create(WebserviceModule module, Provider<ApiService> apiServiceProvider) {
    return new WebserviceModule_ProvidesCustomerServiceCoreDataFactory(module, apiServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static CustomerService providesCustomerServiceCoreData(WebserviceModule instance, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.providesCustomerServiceCoreData(apiService));
  }
}
