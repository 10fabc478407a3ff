/*
 * Fills two fields of a CheckoutPaymentFragment, exceptionMessageHelper and timetableController,
 * from two providers held since construction. injectMembers queries each provider once per call
 * and passes each result to a matching static setter. Those setters can also be used one at a time
 * without providers.
 */
package com.eltetix.ui.main.shop.checkout;

import com.melnemex.core.data.errors.ExceptionMessageHelper;
import com.eltetix.ui.components.timetablePicker.TimetableController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutPaymentFragment_MembersInjector implements MembersInjector<CheckoutPaymentFragment> {
  private final Provider<ExceptionMessageHelper> exceptionMessageHelperProvider;

  private final Provider<TimetableController> timetableControllerProvider;

  public CheckoutPaymentFragment_MembersInjector(
      Provider<ExceptionMessageHelper> exceptionMessageHelperProvider,
      Provider<TimetableController> timetableControllerProvider) {
    this.exceptionMessageHelperProvider = exceptionMessageHelperProvider;
    this.timetableControllerProvider = timetableControllerProvider;
  }

  public static MembersInjector<CheckoutPaymentFragment> create(
      Provider<ExceptionMessageHelper> exceptionMessageHelperProvider,
      Provider<TimetableController> timetableControllerProvider) {
    return new CheckoutPaymentFragment_MembersInjector(exceptionMessageHelperProvider, timetableControllerProvider);
  }

  @Override
  public void injectMembers(CheckoutPaymentFragment instance) {
    // The helper is fetched and assigned before the controller is requested. If the controller's
    // provider throws, the fragment is left with only exceptionMessageHelper set.
    injectExceptionMessageHelper(instance, exceptionMessageHelperProvider.get());
    injectTimetableController(instance, timetableControllerProvider.get());
  }

  public static void injectExceptionMessageHelper(CheckoutPaymentFragment instance,
      ExceptionMessageHelper exceptionMessageHelper) {
    instance.exceptionMessageHelper = exceptionMessageHelper;
  }

  /**
   * This is a plain field write with no null check, so a null controller returned by the provider
   * is stored as is.
   */
  public static void injectTimetableController(CheckoutPaymentFragment instance,
      TimetableController timetableController) {
    instance.timetableController = timetableController;
  }
}
