/*
 * Constructs a TimetablesRepository from a GatewayService and an AdministrativeService obtained
 * through providers. Calls pass from get() to the static providesTimetablesRepository, which calls
 * the module and refuses a null return.
 */
package com.eltetix.di.modules;

import com.eltetix.data.network.remote.AdministrativeService;
import com.eltetix.data.network.remote.GatewayService;
import com.eltetix.data.repositories.TimetablesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TimetablesRepository to Dagger through RepositoriesModule.providesTimetablesRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesTimetablesRepositoryFactory implements Factory<TimetablesRepository> {
  private final RepositoriesModule module;

  /**
   * Resolved first in get(), so a failure here means the administrative service provider is never
   * consulted.
   */
  private final Provider<GatewayService> gatewayServiceProvider;

  private final Provider<AdministrativeService> administrativeServiceProvider;

  /**
   * Takes the module and both providers as they are, with no null checks; create() builds the same
   * object.
   */
  public RepositoriesModule_ProvidesTimetablesRepositoryFactory(RepositoriesModule module, Provider<GatewayService> gatewayServiceProvider, Provider<AdministrativeService> administrativeServiceProvider) {
    this.module = module;
    this.gatewayServiceProvider = gatewayServiceProvider;
    this.administrativeServiceProvider = administrativeServiceProvider;
  }

  @Override
  public TimetablesRepository get() {
    // Every call repeats both lookups and the module call, so two injections of
    // TimetablesRepository through this factory run the module twice.
    return providesTimetablesRepository(module, gatewayServiceProvider.get(), administrativeServiceProvider.get());
  }

  public static RepositoriesModule_ProvidesTimetablesRepositoryFactory create(RepositoriesModule module, Provider<GatewayService> gatewayServiceProvider, Provider<AdministrativeService> administrativeServiceProvider) {
    return new RepositoriesModule_ProvidesTimetablesRepositoryFactory(module, gatewayServiceProvider, administrativeServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static TimetablesRepository providesTimetablesRepository(RepositoriesModule instance, GatewayService gatewayService, AdministrativeService administrativeService) {
    // Passes the gateway service first and the administrative service second, matching the module
    // method's parameter order.
    return Preconditions.checkNotNullFromProvides(instance.providesTimetablesRepository(gatewayService, administrativeService));
  }
}
