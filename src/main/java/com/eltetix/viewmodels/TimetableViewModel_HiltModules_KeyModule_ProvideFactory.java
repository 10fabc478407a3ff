/*
 * Factory for the string key that TimetableViewModel_HiltModules.KeyModule.provide() returns.
 * get() and the static provide() give the same non-null result, and create() returns one instance
 * held in a nested class.
 */
package com.eltetix.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimetableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimetableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The module's result is checked for null here, so a null key fails at this call rather than
    // later.
    return Preconditions.checkNotNullFromProvides(TimetableViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this instance once, when create() first loads the holder class, so no lock is
     * needed.
     */
    private static final TimetableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimetableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
