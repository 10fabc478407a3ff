/*
 * Shows a room booking summary for a room and set of time slots, and drives its payment,
 * confirmation and error flows. The ViewModel is built from the navigation arguments and sends two
 * kinds of output. ViewState is redrawn by renderViewState, and ViewEvent is mapped by
 * handleViewEvent to dialogs or navigation. Clicks in the UI and in dialogs flow back as ViewModel
 * handler calls, so this class only forwards input and draws results. Payment method selection
 * goes out to another activity, and only a RESULT_OK reply is reported back to the ViewModel.
 */
package com.melnemex.works.presentation.room_booking_confirmation

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melnemex.core.ds.organism.dialog.Dialog
import com.melnemex.core.ds.organism.dialog.DialogVariant
import com.melnemex.core.payments.PaymentIntentRetriever
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.resources.ui.view.dialog.CustomizableFullAlertDialog
import com.melnemex.generic.framework.extension.view.setTextStyle
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import com.melnemex.works.R
import com.melnemex.works.databinding.FragmentRoomBookingConfirmationBinding
import com.melnemex.works.domain.RoomBookingConfirmException
import com.melnemex.works.domain.RoomBookingPreviewException
import com.melnemex.works.domain.RoomInformationException
import com.melnemex.works.presentation.navigation.HomeNavigation
import com.melnemex.works.presentation.room_booking_confirmation.RoomBookingConfirmationViewModel.ViewEvent
import com.melnemex.works.presentation.room_booking_confirmation.RoomBookingConfirmationViewModel.ViewState
import com.melnemex.works.presentation.subscription.PriceUIRetriever
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("TooManyFunctions")
class RoomBookingConfirmationFragment :
  JeffViewModelFragment<FragmentRoomBookingConfirmationBinding, ViewState, ViewEvent, RoomBookingConfirmationViewModel>(),
  TimeSlotDayUIRetriever, PriceUIRetriever {

  override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentRoomBookingConfirmationBinding =
    { layoutInflater, viewGroup -> FragmentRoomBookingConfirmationBinding.inflate(layoutInflater, viewGroup, false) }

  /**
   * The ViewModel is scoped to this fragment's Koin lifecycle scope and receives three positional
   * parameters in this order: roomId, the selected day and the selected slots. Its constructor
   * must expect the same order, or injection fails or mixes up values.
   */
  override val viewModel: RoomBookingConfirmationViewModel by lifecycleScope.viewModel(
    this,
    parameters = {
      val args by navArgs<RoomBookingConfirmationFragmentArgs>()
      parametersOf(
        args.roomId,
        args.selectedTimeSlotDay.timeSlotDay,
        args.selectedTimeSlots.timeSlots
      )
    }
  )

  private val paymentIntentRetriever: PaymentIntentRetriever by inject()

  /**
   * Registered in a property initializer because AndroidX requires result launchers to be
   * registered before the fragment is created. Registering later, for example in a click handler,
   * throws.
   */
  private val paymentMethodActivityResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
      when (activityResult.resultCode) {
        // Cancellation or any other result code is ignored, so the ViewModel keeps its current
        // payment method and state.
        Activity.RESULT_OK -> viewModel.handlePaymentMethodSelected()
        else -> { } // Nothing explicit is needed here
      }
    }

  /**
   * Sets up only the static parts of the screen. Values that change with state are written in
   * renderViewState.
   */
  override fun setupUI() {
    (requireActivity() as AppCompatActivity).initTb(binding.tb)
    binding.apply {
      // The total row reuses the summary row layout, so its subtitle pair is hidden and its name
      // and value are made bold to set it apart from the price row above.
      rowSummaryItemTotal.tvSubtitlePropertyName.isVisible = false
      rowSummaryItemTotal.tvSubtitlePropertyValue.isVisible = false
      rowSummaryItemTotal.tvMainPropertyName.text = getString(R.string.total)
      rowSummaryItemTotal.tvMainPropertyName.setTextStyle(R.style.DS_TextAppearance_Small_Bold)
      rowSummaryItemTotal.tvMainPropertyValue.setTextStyle(R.style.DS_TextAppearance_Small_Bold)
      cardUpgradeAd.setOnClickListener { viewModel.handleBookingUpgradeClicked() }
      cardPaymentMethod.setOnClickListener { viewModel.handleOnChangePaymentMethodClicked() }
      textButtonCTA.setOnClickListener { viewModel.handleOnCreateRoomBooking() }
      // The alert banner and the payment card both call the same handler, so either one starts the
      // payment method change.
      bannerCardAlert.setOnClickListener { viewModel.handleOnChangePaymentMethodClicked() }
    }
  }

  /**
   * Redraws the whole screen from one ViewState on each call. Each view field is set every time,
   * so no value from a previous state lingers, except the schedule text below.
   */
  override fun renderViewState(viewState: ViewState) {
    binding.apply {
      textButtonCTA.setDsState(viewState.buttonState)
      // bannerCardAlert is also set further down from paymentMethodBannerVisibility. That later
      // assignment decides what is shown.
      bannerCardAlert.isVisible = viewState.contentVisibility
      tvYourBooking.isVisible = viewState.contentVisibility
      cardBookingInfo.isVisible = viewState.contentVisibility
      tvUpgradeAd.isVisible = viewState.contentVisibility
      cardUpgradeAd.isVisible = viewState.contentVisibility
      rowSummaryItemTotal.root.isVisible = viewState.contentVisibility
      tvBookingRoomName.text = viewState.room?.name
      // The schedule text is only replaced when a day is selected. With a null day the view keeps
      // whatever text it already had.
      viewState.selectedTimeSlotDay?.let {
        tvBookingRoomSchedule.text =
          getAsString(requireContext(), it, viewState.selectedTimeSlots)
      }
      rowSummaryItem.tvMainPropertyName.text = getDurationString(requireContext(), viewState.selectedTimeSlots)
      rowSummaryItem.tvMainPropertyValue.text = viewState.price?.getNetAmountWithCurrency(requireContext())
      rowSummaryItem.tvSubtitlePropertyName.text = getString(R.string.works_taxes_rate, "${viewState.price?.vatRate}%")
      // The VAT amount is formatted with the price's own currency code, which is read only when
      // both price and vatAmount are non-null. Otherwise the view gets null text.
      rowSummaryItem.tvSubtitlePropertyValue.text =
        viewState.price?.vatAmount?.getNetAmountWithCurrency(requireContext(), viewState.price.currencyCode)
      rowSummaryItemTotal.tvMainPropertyValue.text = viewState.price?.getAmountWithCurrency(requireContext())
      tvPaymentMethod.isVisible = viewState.paymentMethodVisibility
      cardPaymentMethod.isVisible = viewState.paymentMethodVisibility
      bannerCardAlert.isVisible = viewState.paymentMethodBannerVisibility
      // The masked prefix is fixed, and whatever paymentMethod holds is appended after it as the
      // visible part.
      tvPaymentMethodNumber.text = "XXXX XXXX XXXX ${viewState.paymentMethod}"
    }
  }

  /**
   * Maps each one-shot event to one UI action. Any event type not listed falls into the else
   * branch and is ignored.
   */
  override fun handleViewEvent(viewEvent: ViewEvent) {
    when (viewEvent) {
      ViewEvent.ShowSelectPaymentMethodSelector -> navigateToShowPaymentMethodSelector()
      ViewEvent.ShowCongrats -> showCongratsDialog()
      ViewEvent.NavigateToAgenda -> navigateToAgenda()
      ViewEvent.NavigateToWorkspace -> navigateToWorkspace()
      ViewEvent.NavigateToTimeSlots -> navigateToTimeSlots()
      is ViewEvent.ShowRoomBookingConfirmErrorDialog -> showRoomBookingConfirmErrorDialog(viewEvent.exception)
      is ViewEvent.ShowRoomBookingPreviewErrorDialog -> showRoomBookingPreviewErrorDialog(viewEvent.exception)
      is ViewEvent.ShowRoomInformationExceptionErrorDialog -> showRoomInformationErrorDialog(viewEvent.exception)
      else -> Unit
    }
  }

  /**
   * Launches the payment method screen through the registered launcher, so its result returns to
   * paymentMethodActivityResult and not to a separate callback.
   */
  private fun navigateToShowPaymentMethodSelector() {
    paymentMethodActivityResult.launch(
      paymentIntentRetriever
        .getPaymentIntent(
          requireContext(),
          true,
          true
        )
    )
  }

  /**
   * A null exception falls back to the generic payment error dialog. The three timing-related
   * cases (invalid slot, booking after the limit, past booking) share one dialog. Any other
   * subtype shows nothing.
   */
  private fun showRoomBookingConfirmErrorDialog(exception: RoomBookingConfirmException?) {
    when (exception) {
      null -> showGenericErrorDialog()

      RoomBookingConfirmException.InvalidTimeslotException,
      RoomBookingConfirmException.BookingAfterLimitException,
      RoomBookingConfirmException.PastBookingException
        -> showBookingNotAvailableErrorDialog()

      RoomBookingConfirmException.ConfigurationException
        -> showConfigurationErrorDialog()

      RoomBookingConfirmException.BookingCreationException
        -> showUnexpectedErrorDialog()

      RoomBookingConfirmException.InvoicePaymentException -> showInvoicePaymentErrorDialog()
      else -> Unit
    }
  }

  /**
   * Follows the same mapping as the confirm errors, except that the preview has no invoice payment
   * case.
   */
  private fun showRoomBookingPreviewErrorDialog(exception: RoomBookingPreviewException?) {
    when (exception) {
      null -> showGenericErrorDialog()

      RoomBookingPreviewException.InvalidTimeslotException,
      RoomBookingPreviewException.BookingAfterLimitException,
      RoomBookingPreviewException.PastBookingException
        -> showBookingNotAvailableErrorDialog()

      RoomBookingPreviewException.ConfigurationException
        -> showConfigurationErrorDialog()

      RoomBookingPreviewException.BookingPreviewException
        -> showUnexpectedErrorDialog()

      else -> Unit
    }
  }

  /**
   * Both buttons report back to the ViewModel, and the ViewModel decides where the user goes next.
   * This dialog does no navigation of its own.
   */
  private fun showBookingNotAvailableErrorDialog() {
    Dialog(
      context = requireContext(),
      variant = DialogVariant.FULL,
      drawableRes = R.drawable.ds_ill_jeff_feedback_negative_hand_stop,
      title = getString(R.string.works_exception_room_booking_preview_invalid_timeslot_title),
      description = getString(R.string.works_exception_room_booking_preview_invalid_timeslot_body),
      primaryButton = {
        Dialog.ButtonSettings(
          text = getString(R.string.works_exception_room_booking_preview_invalid_timeslot_button1),
          onClick = { viewModel.handleOnBookingNotAvailableErrorDialogPrimaryClicked() }
        )
      },
      secondaryButton = {
        Dialog.ButtonSettings(
          text = getString(R.string.works_exception_room_booking_preview_invalid_timeslot_button2),
          onClick = { viewModel.handleOnBookingNotAvailableErrorDialogSecondaryClicked() }
        )
      }
    ).show()
  }

  private fun showConfigurationErrorDialog() {
    Dialog(
      context = requireContext(),
      variant = DialogVariant.FULL,
      drawableRes = R.drawable.ds_ill_jeff_feedback_negative_hand_stop,
      title = getString(R.string.works_exception_room_booking_preview_configuration_exception_title),
      description = getString(R.string.works_exception_room_booking_preview_configuration_exception_body),
      primaryButton = {
        Dialog.ButtonSettings(
          text = getString(R.string.jeff_go_back),
          onClick = { viewModel.handleOnConfigurationErrorDialogPrimaryClicked() }
        )
      }
    ).show()
  }

  /**
   * Only RoomNotFoundException shows a dialog. Unlike the other error handlers, a null exception
   * here shows nothing.
   */
  private fun showRoomInformationErrorDialog(exception: RoomInformationException?) {
    when (exception) {
      RoomInformationException.RoomNotFoundException -> {
        Dialog(
          context = requireContext(),
          variant = DialogVariant.FULL,
          drawableRes = R.drawable.ds_ill_jeff_feedback_negative_hand_stop,
          title = getString(R.string.works_exception_show_room_not_found_title),
          description = getString(R.string.works_exception_show_room_not_found_body),
          primaryButton = {
            Dialog.ButtonSettings(
              text = getString(R.string.jeff_go_back),
              onClick = { viewModel.handleOnShowRoomInformationExceptionPositiveDialogClicked() }
            )
          }
        ).show()
      }
      else -> Unit
    }
  }

  /**
   * Uses the same texts as the configuration error dialog but a different click handler, so the
   * ViewModel can still tell which failure the user dismissed.
   */
  private fun showUnexpectedErrorDialog() {
    Dialog(
      context = requireContext(),
      variant = DialogVariant.FULL,
      drawableRes = R.drawable.ds_ill_jeff_feedback_negative_hand_stop,
      title = getString(R.string.works_exception_room_booking_preview_configuration_exception_title),
      description = getString(R.string.works_exception_room_booking_preview_configuration_exception_body),
      primaryButton = {
        Dialog.ButtonSettings(
          text = getString(R.string.jeff_go_back),
          onClick = { viewModel.handleOnUnexpectedErrorDialogPrimaryClicked() }
        )
      }
    ).show()
  }

  /**
   * The primary button offers a payment method change and the secondary one goes back. Both
   * choices are handled by the ViewModel.
   */
  private fun showInvoicePaymentErrorDialog() {
    Dialog(
      context = requireContext(),
      variant = DialogVariant.FULL,
      drawableRes = R.drawable.ds_ill_jeff_feedback_negative_hand_stop,
      title = getString(R.string.works_exception_room_booking_preview_invoice_payment_title),
      description = getString(R.string.works_exception_room_booking_preview_invoice_payment_body),
      primaryButton = {
        Dialog.ButtonSettings(
          text = getString(R.string.works_change_payment_method),
          onClick = { viewModel.handleOnInvoicePaymentErrorDialogPrimaryClicked() }
        )
      },
      secondaryButton = {
        Dialog.ButtonSettings(
          text = getString(R.string.jeff_go_back),
          onClick = { viewModel.handleOnInvoicePaymentErrorDialogSecondaryClicked() }
        )
      }
    ).show()
  }

  /**
   * Both callbacks are empty, so closing this dialog sends nothing to the ViewModel and the screen
   * stays as it is. The drawable is taken from the core resources package instead of this module's
   * R.
   */
  private fun showGenericErrorDialog() {
    CustomizableAlertDialog.Builder(requireContext())
      .title(R.string.works_errorPayment_title)
      .description(getString(R.string.works_errorPayment_body))
      .primaryText(R.string.accept)
      .drawable(com.melnemex.core.resources.R.drawable.ds_ill_jeff_feedback_negative_hand_stop)
      .onPrimary {}
      .onCancel {}
      .buildAndShow()
  }

  /**
   * dismissOnButton(false) leaves the dialog open after a press. Leaving the screen is handled by
   * the navigation event the ViewModel sends after either choice.
   */
  private fun showCongratsDialog() {
    CustomizableFullAlertDialog
      .Builder(requireContext())
      .title(R.string.room_congrats_title)
      .description(R.string.room_congrats_subtitle)
      .primaryText(R.string.room_congrats_cta_go_to_workspace)
      .secondaryText(R.string.room_congrats_cta_go_to_agenda)
      .drawable(R.drawable.ds_ill_jeff_feedback_positive_finger_up)
      .onPrimary { viewModel.handleOnCongratsSelectionWorkspace() }
      .onSecondary { viewModel.handleOnCongratsSelectionAgenda() }
      .dismissOnButton(false)
      .buildAndShow()
  }

  private fun navigateToWorkspace() {
    // Finishes this activity and every activity below it in the task that shares its affinity.
    // This returns the user to whatever lies outside that stack.
    ActivityCompat.finishAffinity(requireActivity())
  }

  private fun navigateToTimeSlots() {
    // Pops this destination so the user goes back to the previous screen in the navigation graph,
    // which is where the slots were picked.
    findNavController().popBackStack()
  }

  private fun navigateToAgenda() {
    // Injected locally, so the navigation dependency is resolved only when this path runs.
    val homeNavigation: HomeNavigation by inject()
    homeNavigation.getAgendaNavigationIntent(requireContext())
      .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
      .run { startActivity(this) }
    // Called after startActivity so the agenda launch is already issued before the current
    // activity stack is finished.
    ActivityCompat.finishAffinity(requireActivity())
  }
}
