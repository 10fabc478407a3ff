/*
 * Registers OrderDetailViewModel through two Dagger modules. BindsModule puts the instance into a
 * ViewModel map keyed by class name, and KeyModule contributes the matching class-name string to a
 * set of keys.
 */
package com.eltetix.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderDetailViewModel_HiltModules {
  private OrderDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.eltetix.viewmodels.OrderDetailViewModel")
    public abstract ViewModel binds(OrderDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey literal on BindsModule.binds character for character.
      return "com.eltetix.viewmodels.OrderDetailViewModel";
    }
  }
}
