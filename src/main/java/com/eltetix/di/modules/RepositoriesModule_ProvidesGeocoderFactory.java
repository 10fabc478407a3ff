package com.eltetix.di.modules;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Geocoder to Dagger through RepositoriesModule.providesGeocoder.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesGeocoderFactory implements Factory<Geocoder> {
  private final RepositoriesModule module;

  public RepositoriesModule_ProvidesGeocoderFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public Geocoder get() {
    return providesGeocoder(module);
  }

  public static RepositoriesModule_ProvidesGeocoderFactory create(RepositoriesModule module) {
    return new RepositoriesModule_ProvidesGeocoderFactory(module);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static Geocoder providesGeocoder(RepositoriesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeocoder());
  }
}
