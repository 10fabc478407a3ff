/*
 * Supplies the SearchAddressViewModel key string as a Dagger Factory by calling KeyModule.provide
 * and throwing if that returns null. The factory holds no state, so create hands out one shared
 * instance, built when InstanceHolder is first touched.
 */
package com.melnemex.laundry.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchAddressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
