/*
 * Adds TimetablePickerViewModel to Hilt's view model registry. BindsModule maps its fully
 * qualified name to the instance as a ViewModel, and KeyModule contributes the same name to a
 * string set.
 */
package com.eltetix.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TimetablePickerViewModel_HiltModules {
  private TimetablePickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltetix.viewmodels.TimetablePickerViewModel")
    public abstract ViewModel binds(TimetablePickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey in BindsModule, so the set entry matches the map key.
      return "com.eltetix.viewmodels.TimetablePickerViewModel";
    }
  }
}
