/*
 * Supplies the booking date for the cancel screen as a Dagger Factory. Each get() takes the
 * current SavedStateHandle from its provider and hands it to the module's bookingDateTimeProvider
 * method, which builds the RoomBookingDate. The static create and bookingDateTimeProvider helpers
 * let a component wire the factory, or call the module method directly when it already holds a
 * module and a handle.
 */
package com.melnemex.works.presentation.room_cancel;

import androidx.lifecycle.SavedStateHandle;

import com.melnemex.works.presentation.room_details.RoomBookingDate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomCancelModule_BookingDateTimeProviderFactory implements Factory<RoomBookingDate> {
  private final RoomCancelModule module;

  private final Provider<SavedStateHandle> stateHandleProvider;

  public RoomCancelModule_BookingDateTimeProviderFactory(RoomCancelModule module,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.module = module;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public RoomBookingDate get() {
    return bookingDateTimeProvider(module, stateHandleProvider.get());
  }

  public static RoomCancelModule_BookingDateTimeProviderFactory create(RoomCancelModule module,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new RoomCancelModule_BookingDateTimeProviderFactory(module, stateHandleProvider);
  }

  public static RoomBookingDate bookingDateTimeProvider(RoomCancelModule instance,
      SavedStateHandle stateHandle) {
    return instance.bookingDateTimeProvider(stateHandle);
  }
}
