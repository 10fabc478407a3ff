/*
 * Sets the timetableController field of an OrderTimetableActivity. injectMembers requests a
 * TimetableController from the stored provider on each call and passes it to the static
 * injectTimetableController, which can also be called on its own to set the field without a
 * provider.
 */
package com.eltetix.ui.main.orders.detail;

import com.eltetix.ui.components.timetablePicker.TimetableController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTimetableActivity_MembersInjector implements MembersInjector<OrderTimetableActivity> {
  private final Provider<TimetableController> timetableControllerProvider;

  public OrderTimetableActivity_MembersInjector(
      Provider<TimetableController> timetableControllerProvider) {
    this.timetableControllerProvider = timetableControllerProvider;
  }

  public static MembersInjector<OrderTimetableActivity> create(
      Provider<TimetableController> timetableControllerProvider) {
    return new OrderTimetableActivity_MembersInjector(timetableControllerProvider);
  }

  @Override
  public void injectMembers(OrderTimetableActivity instance) {
    injectTimetableController(instance, timetableControllerProvider.get());
  }

  public static void injectTimetableController(OrderTimetableActivity instance,
      TimetableController timetableController) {
    // This writes the field directly, so timetableController must stay visible to this package.
    // Making it private would stop this line from compiling.
    instance.timetableController = timetableController;
  }
}
