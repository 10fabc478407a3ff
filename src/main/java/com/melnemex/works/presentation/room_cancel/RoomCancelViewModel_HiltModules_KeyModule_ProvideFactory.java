/*
 * Exposes KeyModule.provide as a Dagger Factory for the RoomCancelViewModel key string, with a
 * null check on the returned value.
 */
package com.melnemex.works.presentation.room_cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RoomCancelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoomCancelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RoomCancelViewModel_HiltModules.KeyModule.provide());
  }

  // Holds the one shared factory; the JVM initializes this nested class on the first create()
  // call, giving lazy, thread-safe creation without locking.
  private static final class InstanceHolder {
    private static final RoomCancelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomCancelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
