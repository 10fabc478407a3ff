/*
 * Registers MapAddressViewModel with Dagger twice: BindsModule puts it into a map of ViewModel
 * keyed by its qualified class name, and KeyModule adds that same name to a multibound string set.
 * The name is a literal in both places, so renaming or moving the class means editing both.
 */
package com.melnemex.laundry.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapAddressViewModel_HiltModules {
  private MapAddressViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnemex.laundry.presentation.MapAddressViewModel")
    public abstract ViewModel binds(MapAddressViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnemex.laundry.presentation.MapAddressViewModel";
    }
  }
}
