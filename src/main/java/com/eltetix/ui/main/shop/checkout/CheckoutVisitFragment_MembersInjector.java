/*
 * Fills the placesManager and timetableController fields of a CheckoutVisitFragment. The
 * constructor keeps one provider per field. injectMembers pulls a value from each provider and
 * delegates to the static setters, which write the fields directly and can be called separately.
 */
package com.eltetix.ui.main.shop.checkout;

import com.melnemex.core.data.legacy.PlacesManager;
import com.eltetix.ui.components.timetablePicker.TimetableController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutVisitFragment_MembersInjector implements MembersInjector<CheckoutVisitFragment> {
  private final Provider<PlacesManager> placesManagerProvider;

  private final Provider<TimetableController> timetableControllerProvider;

  public CheckoutVisitFragment_MembersInjector(Provider<PlacesManager> placesManagerProvider,
      Provider<TimetableController> timetableControllerProvider) {
    this.placesManagerProvider = placesManagerProvider;
    this.timetableControllerProvider = timetableControllerProvider;
  }

  public static MembersInjector<CheckoutVisitFragment> create(
      Provider<PlacesManager> placesManagerProvider,
      Provider<TimetableController> timetableControllerProvider) {
    return new CheckoutVisitFragment_MembersInjector(placesManagerProvider, timetableControllerProvider);
  }

  @Override
  public void injectMembers(CheckoutVisitFragment instance) {
    // The places manager is assigned first. If the timetable provider fails afterwards, the
    // fragment is left half injected, with placesManager set and timetableController untouched.
    injectPlacesManager(instance, placesManagerProvider.get());
    injectTimetableController(instance, timetableControllerProvider.get());
  }

  /**
   * There is no null check, so whatever the provider returned, including null, becomes the field
   * value.
   */
  public static void injectPlacesManager(CheckoutVisitFragment instance,
      PlacesManager placesManager) {
    instance.placesManager = placesManager;
  }

  public static void injectTimetableController(CheckoutVisitFragment instance,
      TimetableController timetableController) {
    instance.timetableController = timetableController;
  }
}
