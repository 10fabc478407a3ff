/*
 * Produces a ProvidersRepository from a LocationService, a ProviderDao and a ProviderService.
 * get() resolves the three providers, then the static providesProvidersRepository calls the module
 * and checks the result for null.
 */
package com.eltetix.di.modules;

import com.eltetix.data.database.dao.ProviderDao;
import com.eltetix.data.network.remote.LocationService;
import com.eltetix.data.network.remote.ProviderService;
import com.eltetix.data.repositories.ProvidersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProvidersRepository to Dagger through RepositoriesModule.providesProvidersRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesProvidersRepositoryFactory implements Factory<ProvidersRepository> {
  private final RepositoriesModule module;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<ProviderDao> providerDaoProvider;

  private final Provider<ProviderService> providersServiceProvider;

  /**
   * Parameter order matters here. The constructor takes the location service, the DAO, then the
   * provider service, and create() and the static provides method keep that same order when
   * passing values on to the module.
   */
  public RepositoriesModule_ProvidesProvidersRepositoryFactory(RepositoriesModule module, Provider<LocationService> locationServiceProvider, Provider<ProviderDao> providerDaoProvider, Provider<ProviderService> providersServiceProvider) {
    this.module = module;
    this.locationServiceProvider = locationServiceProvider;
    this.providerDaoProvider = providerDaoProvider;
    this.providersServiceProvider = providersServiceProvider;
  }

  @Override
  public ProvidersRepository get() {
    // All three providers are looked up again on each call, and the module is invoked only after
    // every lookup has succeeded.
    return providesProvidersRepository(module, locationServiceProvider.get(), providerDaoProvider.get(), providersServiceProvider.get());
  }

  public static RepositoriesModule_ProvidesProvidersRepositoryFactory create(RepositoriesModule module, Provider<LocationService> locationServiceProvider, Provider<ProviderDao> providerDaoProvider, Provider<ProviderService> providersServiceProvider) {
    return new RepositoriesModule_ProvidesProvidersRepositoryFactory(module, locationServiceProvider, providerDaoProvider, providersServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static ProvidersRepository providesProvidersRepository(RepositoriesModule instance, LocationService locationService, ProviderDao providerDao, ProviderService providersService) {
    // Because the null check wraps the module call, a module that returns null fails right here
    // rather than later inside whatever injected the repository.
    return Preconditions.checkNotNullFromProvides(instance.providesProvidersRepository(locationService, providerDao, providersService));
  }
}
