/*
 * Builds RoomCancelViewModel instances for Dagger from six providers: the booking id, the booking
 * date, three cancellation use cases and an analytics tracker component. The providers are stored
 * at construction and resolved only inside get(), so each call asks every provider for its value
 * at that moment and passes the values, in constructor order, to newInstance. create() and
 * newInstance() are static entry points: the first wires providers into a new factory, the second
 * skips providers for callers that already hold the values.
 */
package com.melnemex.works.presentation.room_cancel;

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent;
import com.melnemex.works.domain.usecase.CancelRoomBookingUseCase;
import com.melnemex.works.domain.usecase.GetCancelOptionsUseCase;
import com.melnemex.works.domain.usecase.GetCancelPriorHoursUseCase;
import com.melnemex.works.presentation.room_details.RoomBookingDate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomCancelViewModel_Factory implements Factory<RoomCancelViewModel> {
  // None of these providers is read until get() runs, so building the factory creates no
  // dependency; whether each get() yields a fresh object depends on how each binding is scoped.
  private final Provider<String> bookingIdProvider;

  private final Provider<RoomBookingDate> roomBookingDateProvider;

  private final Provider<GetCancelOptionsUseCase> getCancelOptionsUseCaseProvider;

  private final Provider<CancelRoomBookingUseCase> cancelRoomUseCaseProvider;

  private final Provider<GetCancelPriorHoursUseCase> getCancelPriorHoursUseCaseProvider;

  private final Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider;

  public RoomCancelViewModel_Factory(Provider<String> bookingIdProvider,
      Provider<RoomBookingDate> roomBookingDateProvider,
      Provider<GetCancelOptionsUseCase> getCancelOptionsUseCaseProvider,
      Provider<CancelRoomBookingUseCase> cancelRoomUseCaseProvider,
      Provider<GetCancelPriorHoursUseCase> getCancelPriorHoursUseCaseProvider,
      Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider) {
    this.bookingIdProvider = bookingIdProvider;
    this.roomBookingDateProvider = roomBookingDateProvider;
    this.getCancelOptionsUseCaseProvider = getCancelOptionsUseCaseProvider;
    this.cancelRoomUseCaseProvider = cancelRoomUseCaseProvider;
    this.getCancelPriorHoursUseCaseProvider = getCancelPriorHoursUseCaseProvider;
    this.analyticsTrackerComponentProvider = analyticsTrackerComponentProvider;
  }

  @Override
  public RoomCancelViewModel get() {
    // Providers are queried left to right, so one that throws stops construction before the later
    // ones are asked.
    return newInstance(bookingIdProvider.get(), roomBookingDateProvider.get(), getCancelOptionsUseCaseProvider.get(), cancelRoomUseCaseProvider.get(), getCancelPriorHoursUseCaseProvider.get(), analyticsTrackerComponentProvider.get());
  }

  public static RoomCancelViewModel_Factory create(Provider<String> bookingIdProvider,
      Provider<RoomBookingDate> roomBookingDateProvider,
      Provider<GetCancelOptionsUseCase> getCancelOptionsUseCaseProvider,
      Provider<CancelRoomBookingUseCase> cancelRoomUseCaseProvider,
      Provider<GetCancelPriorHoursUseCase> getCancelPriorHoursUseCaseProvider,
      Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider) {
    return new RoomCancelViewModel_Factory(bookingIdProvider, roomBookingDateProvider, getCancelOptionsUseCaseProvider, cancelRoomUseCaseProvider, getCancelPriorHoursUseCaseProvider, analyticsTrackerComponentProvider);
  }

  // Calls the constructor directly with already resolved values and adds no null checks of its
  // own.
  public static RoomCancelViewModel newInstance(String bookingId,
      RoomBookingDate roomBookingDate, GetCancelOptionsUseCase getCancelOptionsUseCase,
      CancelRoomBookingUseCase cancelRoomBookingUseCase,
      GetCancelPriorHoursUseCase getCancelPriorHoursUseCase,
      AnalyticsTrackerComponent analyticsTrackerComponent) {
    return new RoomCancelViewModel(bookingId, roomBookingDate, getCancelOptionsUseCase, cancelRoomBookingUseCase, getCancelPriorHoursUseCase, analyticsTrackerComponent);
  }
}
