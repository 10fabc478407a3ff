/*
 * Hooks TimetableViewModel into Hilt. BindsModule places it in the String-keyed ViewModel map
 * under its fully qualified name, and KeyModule puts that name into a string set.
 */
package com.eltetix.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TimetableViewModel_HiltModules {
  private TimetableViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltetix.viewmodels.TimetableViewModel")
    public abstract ViewModel binds(TimetableViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the BindsModule map key character for character.
      return "com.eltetix.viewmodels.TimetableViewModel";
    }
  }
}
