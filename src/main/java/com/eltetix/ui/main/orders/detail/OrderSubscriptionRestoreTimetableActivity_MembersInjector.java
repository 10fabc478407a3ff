/*
 * Sets the timetableController field of an OrderSubscriptionRestoreTimetableActivity.
 * injectMembers asks the provider held since construction for a TimetableController and hands it
 * to the static setter, which assigns the field directly.
 */
package com.eltetix.ui.main.orders.detail;

import com.eltetix.ui.components.timetablePicker.TimetableController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSubscriptionRestoreTimetableActivity_MembersInjector implements MembersInjector<OrderSubscriptionRestoreTimetableActivity> {
  private final Provider<TimetableController> timetableControllerProvider;

  public OrderSubscriptionRestoreTimetableActivity_MembersInjector(
      Provider<TimetableController> timetableControllerProvider) {
    this.timetableControllerProvider = timetableControllerProvider;
  }

  public static MembersInjector<OrderSubscriptionRestoreTimetableActivity> create(
      Provider<TimetableController> timetableControllerProvider) {
    return new OrderSubscriptionRestoreTimetableActivity_MembersInjector(timetableControllerProvider);
  }

  @Override
  public void injectMembers(OrderSubscriptionRestoreTimetableActivity instance) {
    // The provider is queried on every call, so injecting the same activity twice assigns the
    // field again. A null instance throws NullPointerException only after the provider has already
    // been called.
    injectTimetableController(instance, timetableControllerProvider.get());
  }

  public static void injectTimetableController(
      OrderSubscriptionRestoreTimetableActivity instance, TimetableController timetableController) {
    instance.timetableController = timetableController;
  }
}
