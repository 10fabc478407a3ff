/*
 * Exposes KeyModule.provide as a Dagger factory of String. Both get and provide return the
 * AccessViewModel key after a not-null check. create hands out one shared instance held in a
 * lazily loaded holder class, which works because the factory keeps no state.
 */
package com.melnemex.works.presentation.access;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccessViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
