/*
 * Dagger factory for the key String that ProductDetailViewModel_HiltModules.KeyModule provides.
 * create() returns one shared instance, and get() delegates to the static provide(), which
 * null-checks the module's result.
 */
package com.eltetix.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class initializes on first use, giving one lazily created factory shared by every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null. Here it always returns a literal.
    return Preconditions.checkNotNullFromProvides(ProductDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
