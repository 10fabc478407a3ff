/*
 * Supplies the TimetablePickerViewModel key string to Dagger through one shared, stateless
 * factory. Both get and the static provide delegate to KeyModule.provide and throw if it returns
 * null.
 */
package com.eltetix.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimetablePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimetablePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TimetablePickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the shared instance until create first touches it, relying on
   * the JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    private static final TimetablePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimetablePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
