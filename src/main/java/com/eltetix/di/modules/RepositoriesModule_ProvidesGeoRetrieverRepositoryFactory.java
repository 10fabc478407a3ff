package com.eltetix.di.modules;

import com.melnemex.core.data.repository.GeoRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GeoRetriever to Dagger through RepositoriesModule.providesGeoRetrieverRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesGeoRetrieverRepositoryFactory implements Factory<GeoRetriever> {
  private final RepositoriesModule module;

  public RepositoriesModule_ProvidesGeoRetrieverRepositoryFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public GeoRetriever get() {
    return providesGeoRetrieverRepository(module);
  }

  public static RepositoriesModule_ProvidesGeoRetrieverRepositoryFactory create(RepositoriesModule module) {
    return new RepositoriesModule_ProvidesGeoRetrieverRepositoryFactory(module);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static GeoRetriever providesGeoRetrieverRepository(RepositoriesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeoRetrieverRepository());
  }
}
