/*
 * Builds a TimetableController from two VisitsTimetablePicker instances and a
 * TimetablesRepository. The constructor stores three Providers, and get() asks each for a value
 * and hands the results to newInstance, which calls the controller's constructor. create() is the
 * static entry point that wraps the same three Providers, while newInstance serves callers that
 * already hold the values.
 */
package com.eltetix.ui.components.timetablePicker;

import com.eltetix.data.repositories.TimetablesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimetableController_Factory implements Factory<TimetableController> {
  /**
   * Pickup and delivery pickers share the type VisitsTimetablePicker, so only argument position
   * tells them apart; swapping the two Providers would still compile and silently exchange their
   * roles.
   */
  private final Provider<VisitsTimetablePicker> pickupTimetablePickerProvider;

  private final Provider<VisitsTimetablePicker> deliveryTimetablePickerProvider;

  private final Provider<TimetablesRepository> timetablesRepositoryProvider;

  public TimetableController_Factory(
      Provider<VisitsTimetablePicker> pickupTimetablePickerProvider,
      Provider<VisitsTimetablePicker> deliveryTimetablePickerProvider,
      Provider<TimetablesRepository> timetablesRepositoryProvider) {
    this.pickupTimetablePickerProvider = pickupTimetablePickerProvider;
    this.deliveryTimetablePickerProvider = deliveryTimetablePickerProvider;
    this.timetablesRepositoryProvider = timetablesRepositoryProvider;
  }

  @Override
  public TimetableController get() {
    // Each Provider is queried on every get(), in pickup, delivery, repository order, and
    // newInstance always calls the constructor, so every call builds a new controller.
    return newInstance(pickupTimetablePickerProvider.get(), deliveryTimetablePickerProvider.get(), timetablesRepositoryProvider.get());
  }

  public static TimetableController_Factory create(
      Provider<VisitsTimetablePicker> pickupTimetablePickerProvider,
      Provider<VisitsTimetablePicker> deliveryTimetablePickerProvider,
      Provider<TimetablesRepository> timetablesRepositoryProvider) {
    return new TimetableController_Factory(pickupTimetablePickerProvider, deliveryTimetablePickerProvider, timetablesRepositoryProvider);
  }

  public static TimetableController newInstance(VisitsTimetablePicker pickupTimetablePicker,
      VisitsTimetablePicker deliveryTimetablePicker, TimetablesRepository timetablesRepository) {
    return new TimetableController(pickupTimetablePicker, deliveryTimetablePicker, timetablesRepository);
  }
}
