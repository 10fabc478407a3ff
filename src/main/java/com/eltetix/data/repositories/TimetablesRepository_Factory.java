/*
 * Builds a TimetablesRepository from a GatewayService and an AdministrativeService. get() resolves
 * both providers on every call and forwards them, gateway first, to newInstance. Static create
 * wraps the two providers in a new factory.
 */
package com.eltetix.data.repositories;

import com.eltetix.data.network.remote.AdministrativeService;
import com.eltetix.data.network.remote.GatewayService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimetablesRepository_Factory implements Factory<TimetablesRepository> {
  private final Provider<GatewayService> gatewayServiceProvider;

  private final Provider<AdministrativeService> administrativeServiceProvider;

  public TimetablesRepository_Factory(Provider<GatewayService> gatewayServiceProvider,
      Provider<AdministrativeService> administrativeServiceProvider) {
    this.gatewayServiceProvider = gatewayServiceProvider;
    this.administrativeServiceProvider = administrativeServiceProvider;
  }

  @Override
  public TimetablesRepository get() {
    // A new repository per call; the argument order must follow the TimetablesRepository
    // constructor.
    return newInstance(gatewayServiceProvider.get(), administrativeServiceProvider.get());
  }

  public static TimetablesRepository_Factory create(
      Provider<GatewayService> gatewayServiceProvider,
      Provider<AdministrativeService> administrativeServiceProvider) {
    return new TimetablesRepository_Factory(gatewayServiceProvider, administrativeServiceProvider);
  }

  /**
   * Calls the constructor directly, with the gateway service before the administrative service.
   */
  public static TimetablesRepository newInstance(GatewayService gatewayService,
      AdministrativeService administrativeService) {
    return new TimetablesRepository(gatewayService, administrativeService);
  }
}
