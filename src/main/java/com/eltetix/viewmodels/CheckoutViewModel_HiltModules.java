/*
 * Registers CheckoutViewModel through two Dagger modules. BindsModule places the instance into a
 * ViewModel map under its class-name key, and KeyModule contributes that same string to a set of
 * keys.
 */
package com.eltetix.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckoutViewModel_HiltModules {
  private CheckoutViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltetix.viewmodels.CheckoutViewModel")
    public abstract ViewModel binds(CheckoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey literal on BindsModule.binds above.
      return "com.eltetix.viewmodels.CheckoutViewModel";
    }
  }
}
