/*
 * Shows a dialog where the user picks a date and then an hour slot for a checkout visit, and hands
 * the chosen slot back to its caller. The ChooseTimeSlotMode travels in the fragment arguments and
 * parameterises the view model, which owns all selection state. Clicks in the date and hour lists
 * go to the view model, which emits a new ViewState; that state is rendered into the two lists.
 * When the user confirms, the view model emits a SelectTimeSlot event, and the dialog passes the
 * slot to the callback and closes.
 */
package com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.dialog.JeffViewModelExtDialogFragment
import com.eltetix.ui.checkout.domain.model.SelectedTimeSlot
import com.eltetix.ui.checkout.presentation.visit.delivery.CheckoutDeliveryVisitFragment
import com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot.ChooseTimeSlotViewModel.ViewEvents
import com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot.ChooseTimeSlotViewModel.ViewState
import kotlinx.android.synthetic.main.dialog_choose_timeslot.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

internal class ChooseTimeSlotDialogFragment : JeffViewModelExtDialogFragment<ViewState, ViewEvents, ChooseTimeSlotViewModel>() {

    companion object {
        private const val MODE = "MODE"

        /**
         * The mode goes into the arguments as a Serializable so that it survives recreation and is
         * still there when the view model and onAttach read it.
         */
        fun newInstance(
            timeSlotMode: ChooseTimeSlotMode,
            onSelectTimeSlot: (SelectedTimeSlot) -> Unit
        ) = ChooseTimeSlotDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(MODE, timeSlotMode)
            }

            // The callback lives only in this field, not in the arguments, so a fragment recreated
            // by the system takes it from its host in onAttach.
            this.onSelectTimeSlot = onSelectTimeSlot
        }
    }

    private lateinit var onSelectTimeSlot: (SelectedTimeSlot) -> Unit

    /**
     * After the system recreates this dialog, the field is uninitialised, so the callback is
     * rebuilt from the parent for the same mode. If the parent is any other fragment type, the
     * cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The delivery step is the only host.
        if (!::onSelectTimeSlot.isInitialized) onSelectTimeSlot = (requireParentFragment() as CheckoutDeliveryVisitFragment).onSelectTimeSlot(requireArguments().getSerializable(MODE) as ChooseTimeSlotMode)
    }

    /**
     * requireArguments throws if this fragment was built without newInstance, because the view
     * model cannot be created without a mode.
     */
    override val viewModel: ChooseTimeSlotViewModel by lifecycleScope.viewModel(this) { parametersOf(requireArguments().getSerializable(MODE) as ChooseTimeSlotMode) }

    override fun layoutRes() = R.layout.dialog_choose_timeslot

    /**
     * Rows are matched by date and redrawn when the date or the selection flag changes. A click
     * only reports to the view model; the highlight moves when the next Content state is
     * submitted.
     */
    private val timetablesAdapter: ListAdapter<SelectableTimetable, SelectableDateTimeSlotViewHolder> by lazy {
        createListAdapter {
            layout { R.layout.item_timeslot }
            compareItemsByReference { old, new -> old.date == new.date }
            compareItemsByContent { old, new -> old.date == new.date && old.isSelected == new.isSelected }
            viewHolderCreation { view, _ ->
                SelectableDateTimeSlotViewHolder(view) { selectableTimetable -> viewModel.handleTimetableSelected(selectableTimetable) }
            }
        }
    }

    /**
     * Rows are matched by their slot, and contents are compared with data-class equality, so a
     * change in isSelected alone rebinds a row.
     */
    private val timeslotsAdapter: ListAdapter<SelectableTimeSlot, SelectableHourTimeSlotViewHolder> by lazy {
        createListAdapter {
            layout { R.layout.item_timeslot }
            compareItemsByReference { old, new -> old.timeSlot == new.timeSlot }
            compareItemsByContent { old, new -> old == new }
            viewHolderCreation { view, _ -> SelectableHourTimeSlotViewHolder(view) { selectableTimeSlot -> viewModel.handleTimeSlotSelected(selectableTimeSlot) } }
        }
    }

    /**
     * The layout is set here because the dialog window exists by onStart; this makes the dialog
     * full width and only as tall as its content.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature has to be requested before super inflates and sets the content.
        dialog?.requestWindowFeature(STYLE_NO_TITLE)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setupUI() {
        rvChooseTimeSlotDates.adapter = timetablesAdapter
        rvChooseTimeSlotHours.adapter = timeslotsAdapter

        rvChooseTimeSlotDates.layoutManager = LinearLayoutManager(requireContext())
        rvChooseTimeSlotHours.layoutManager = LinearLayoutManager(requireContext())

        // With no item animator, a selection change rebinds rows in place without the default
        // change animation.
        rvChooseTimeSlotDates.itemAnimator = null
        rvChooseTimeSlotHours.itemAnimator = null

        ivChooseTimeSlotClose.setOnClickListener { dismiss() }
        btnChooseTimeSlot.setOnClickListener { viewModel.handleSelectTimeSlot() }
    }

    /**
     * Resetting first hides the loading image and stops its animation, so only the Loading state
     * leaves it running.
     */
    override fun renderViewState(viewState: ViewState) {
        resetRendering()

        when (viewState) {
            ViewState.Loading -> renderLoading()
            ViewState.Error -> renderError()
            is ViewState.Content -> renderContent(viewState)
        }.exhaustive
    }

    private fun resetRendering() {
        ivChooseTimeSlotLoading.gone()
        (ivChooseTimeSlotLoading.drawable as AnimationDrawable).stop()
    }

    private fun renderLoading() {
        ivChooseTimeSlotLoading.visible()
        (ivChooseTimeSlotLoading.drawable as AnimationDrawable).start()
    }

    /**
     * The hour list always shows the slots of the timetable that the state marks as selected, so
     * choosing another date swaps the hours.
     */
    private fun renderContent(viewState: ViewState.Content) {
        timetablesAdapter.submitList(viewState.timetables)
        timeslotsAdapter.submitList(viewState.selectedTimetable.timeSlots)
    }

    /**
     * The callback runs before dismiss, so the host receives the slot while the dialog is still
     * attached.
     */
    override fun handleViewEvent(viewEvent: ViewEvents) {
        when (viewEvent) {
            is ViewEvents.SelectTimeSlot -> {
                onSelectTimeSlot(viewEvent.selectedTimeSlot)
                dismiss()
            }
        }.exhaustive
    }

    private fun renderError() {

    }
}
