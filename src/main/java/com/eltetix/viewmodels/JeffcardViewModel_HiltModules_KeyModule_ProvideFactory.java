/*
 * Dagger factory for the key String that JeffcardViewModel_HiltModules.KeyModule provides.
 * create() returns one shared instance, and get() delegates to the static provide(), which
 * null-checks the module's value.
 */
package com.eltetix.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JeffcardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JeffcardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is only initialized on first use, so the shared factory is built lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null. Here it only returns a fixed literal.
    return Preconditions.checkNotNullFromProvides(JeffcardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final JeffcardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JeffcardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
