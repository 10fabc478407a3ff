/*
 * Registers JeffcardViewModel through two Dagger modules. BindsModule maps the instance under its
 * class-name string as a ViewModel, and KeyModule adds that same string to a set of keys.
 */
package com.eltetix.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JeffcardViewModel_HiltModules {
  private JeffcardViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltetix.viewmodels.JeffcardViewModel")
    public abstract ViewModel binds(JeffcardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the StringKey on BindsModule.binds above.
      return "com.eltetix.viewmodels.JeffcardViewModel";
    }
  }
}
