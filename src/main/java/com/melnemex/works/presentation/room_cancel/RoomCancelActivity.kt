/*
 * Runs the screen for cancelling a room booking, where the user ticks cancellation options and
 * confirms, and each click goes to RoomCancelViewModel. Each ViewState is drawn into the button
 * states and up to four checkboxes. One-shot ViewEvents either show a full-screen dialog or finish
 * the screen with a result code. Dialog buttons call back into the view model, which decides the
 * next event. getIntent stores the booking id and an optional date as extras, and RoomCancelModule
 * reads them back.
 */
package com.melnemex.works.presentation.room_cancel

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.core.ds.atom.checkbox.CheckBoxText
import com.melnemex.core.resources.ui.view.dialog.CustomizableFullAlertDialog
import com.melnemex.library.base.extensions.initTb
import com.melnemex.works.R
import com.melnemex.works.databinding.ActivityRoomCancelBinding
import com.melnemex.works.presentation.room_details.RoomBookingDate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMvvmVbActivity::class)
class RoomCancelActivity : Hilt_RoomCancelActivity() {

    override val viewModel: RoomCancelViewModel by viewModels()

    override val viewBinding: (LayoutInflater) -> ActivityRoomCancelBinding = ActivityRoomCancelBinding::inflate

    override fun handleViewEvent(viewEvent: RoomCancelViewModel.ViewEvent) {
        when (viewEvent) {
            is RoomCancelViewModel.ViewEvent.Finish -> {
                // Maps the event's flag to the standard result codes; setResult must run before
                // finish so the caller receives it.
                val code = if (viewEvent.result) RESULT_OK else RESULT_CANCELED
                setResult(code)
                finish()
            }
            is RoomCancelViewModel.ViewEvent.ShowSuccessDialog -> showSuccessDialog()
            is RoomCancelViewModel.ViewEvent.ShowRoomBookingCancelNotAvailableDialog -> showRoomBookingCancelNotAvailableDialog(
                viewEvent.hourLimit
            )
            is RoomCancelViewModel.ViewEvent.ShowCancelErrorDialog -> showCancelErrorDialog()
        }
    }

    /**
     * Only wires click listeners; all visual state is applied in renderViewState.
     */
    override fun setupUI() {
        initTb(binding.tb)

        binding.textButtonPrimary.setOnClickListener {
            viewModel.handleOnConfirmClicked()
        }

        binding.textButtonSecondary.setOnClickListener {
            viewModel.handleOnCancelClicked()
        }
    }

    /**
     * Runs for every new state and rewrites button states and checkbox fields each time, so the
     * activity keeps no copy of the selection.
     */
    override fun renderViewState(viewState: RoomCancelViewModel.ViewState) {
        // While loading, both buttons show LOADING whatever isPrimaryEnabled says; otherwise the
        // secondary button is always enabled and only the primary depends on the state.
        if (viewState.isLoading) {
            binding.textButtonPrimary.dsState = TextButtonState.LOADING
            binding.textButtonSecondary.dsState = TextButtonState.LOADING
        } else {
            binding.textButtonPrimary.dsState =
                if (viewState.isPrimaryEnabled()) TextButtonState.ENABLED else TextButtonState.DISABLED
            binding.textButtonSecondary.dsState = TextButtonState.ENABLED
        }

        // Four fixed slots are matched to options by index: with two options, slots three and four
        // are left untouched here, and a fifth option has no slot.
        val checkBoxList = listOf(
            binding.cbCancelOption1,
            binding.cbCancelOption2,
            binding.cbCancelOption3,
            binding.cbCancelOption4,
        )

        // Options beyond the available checkboxes are not shown
        viewState.getSelectableOptions().forEachIndexed { index, item ->
            checkBoxList.getOrNull(index)?.apply {
                dsTitle = CheckBoxText.Text(item.item.getTitle(this@RoomCancelActivity))
                dsChecked = item.isSelected
                // The listener is reassigned on each render and captures this slot's option; the
                // checked mark comes from isSelected in the next state.
                dsOnChecked = { _ -> viewModel.handleOnCheckBoxClicked(item.item) }
            }
        }
    }

    private fun showSuccessDialog() {
        CustomizableFullAlertDialog.Builder(this)
            .title(R.string.works_cancel_booking_success_title)
            .description(R.string.works_cancel_booking_success_subtitle)
            .primaryText(R.string.works_cancel_booking_go_to_agenda)
            .drawable(R.drawable.ds_ill_jeff_feedback_positive_finger_up)
            .onPrimary { viewModel.handleGoToAgendaClicked() }
            .buildAndShow()
    }

    /**
     * hourLimit is formatted into the title string; like the success dialog, the primary button
     * leads to the agenda, while the error dialog offers a retry.
     */
    private fun showRoomBookingCancelNotAvailableDialog(hourLimit: Int) {
        CustomizableFullAlertDialog.Builder(this)
            .title(
                getString(
                    R.string.works_cancel_booking_hours_error_title,
                    hourLimit.toString()
                )
            )
            .description(R.string.works_cancel_booking_hours_error_subtitle)
            .primaryText(R.string.works_cancel_booking_go_to_agenda)
            .drawable(R.drawable.ds_ill_jeff_feedback_negative_hand_stop)
            .onPrimary { viewModel.handleGoToAgendaClicked() }
            .buildAndShow()
    }

    private fun showCancelErrorDialog() {
        CustomizableFullAlertDialog.Builder(this)
            .title(R.string.works_cancel_booking_error_title)
            .description(R.string.works_cancel_booking_error_subtitle)
            .primaryText(R.string.works_cancel_booking_try_again)
            .drawable(R.drawable.ds_ill_jeff_feedback_negative_hand_stop)
            .onPrimary { viewModel.handleRetryClicked() }
            .buildAndShow()
    }

    companion object {
        /**
         * These keys are shared with RoomCancelModule, which looks up the same names in the
         * SavedStateHandle.
         */
        const val EXTRA_WORKS_BOOKING_ID = "extraWorksBookingId"
        const val EXTRA_WORKS_ROOM_BOOKING_DATE = "extraWorksRoomBookingDate"

        fun getIntent(
            context: Context,
            bookingId: String,
            roomBookingDate: RoomBookingDate? = null
        ): Intent {
            return Intent(context, RoomCancelActivity::class.java).apply {
                putExtra(EXTRA_WORKS_BOOKING_ID, bookingId)
                // No extra is written for a null date, so the module's later lookup yields null.
                if (roomBookingDate != null) {
                    putExtra(EXTRA_WORKS_ROOM_BOOKING_DATE, roomBookingDate)
                }
            }
        }
    }

}
