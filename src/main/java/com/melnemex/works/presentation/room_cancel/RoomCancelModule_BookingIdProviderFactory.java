/*
 * Supplies the booking id String for the cancel screen as a Dagger Factory: get() takes the
 * current SavedStateHandle from its provider and passes it to the module's bookingIdProvider
 * method.
 */
package com.melnemex.works.presentation.room_cancel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomCancelModule_BookingIdProviderFactory implements Factory<String> {
  private final RoomCancelModule module;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public RoomCancelModule_BookingIdProviderFactory(RoomCancelModule module,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.module = module;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public String get() {
    return bookingIdProvider(module, stateHandleProvider.get());
  }

  public static RoomCancelModule_BookingIdProviderFactory create(RoomCancelModule module,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new RoomCancelModule_BookingIdProviderFactory(module, stateHandleProvider);
  }

  public static String bookingIdProvider(RoomCancelModule instance,
      SavedStateHandle stateHandle) {
    // checkNotNullFromProvides throws if the module returns null, so anything depending on this
    // binding receives a non-null id.
    return Preconditions.checkNotNullFromProvides(instance.bookingIdProvider(stateHandle));
  }
}
