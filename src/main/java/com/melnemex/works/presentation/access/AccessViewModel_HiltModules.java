/*
 * Registers AccessViewModel with Hilt. BindsModule adds the injected view model to a map of
 * ViewModel keyed by its fully qualified class name. KeyModule contributes that same name to a set
 * of strings.
 */
package com.melnemex.works.presentation.access;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccessViewModel_HiltModules {
  private AccessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnemex.works.presentation.access.AccessViewModel")
    public abstract ViewModel binds(AccessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnemex.works.presentation.access.AccessViewModel";
    }
  }
}
