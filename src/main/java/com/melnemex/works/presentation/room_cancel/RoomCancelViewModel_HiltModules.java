/*
 * Groups the two Hilt modules that register RoomCancelViewModel: BindsModule binds the ViewModel
 * into a map keyed by its fully qualified class name, and KeyModule adds that same name to a set
 * of keys, so both strings must stay identical.
 */
package com.melnemex.works.presentation.room_cancel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RoomCancelViewModel_HiltModules {
  private RoomCancelViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.melnemex.works.presentation.room_cancel.RoomCancelViewModel")
    public abstract ViewModel binds(RoomCancelViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.melnemex.works.presentation.room_cancel.RoomCancelViewModel";
    }
  }
}
