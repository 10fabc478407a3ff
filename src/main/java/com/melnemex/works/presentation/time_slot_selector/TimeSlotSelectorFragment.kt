/*
 * Drives the screen where a user picks time slots for one room. Widget listeners turn user actions
 * into view-model events. The view model answers with view states, which renderViewState redraws
 * in full, and with one-off effects, which handleEffect turns into navigation, dialogs or a phone
 * call. The room id from the navigation arguments is handed to the view model when it is created.
 * Several dialog buttons send further events, so some effects lead straight back into the event
 * stream.
 */
package com.melnemex.works.presentation.time_slot_selector

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ListAdapter
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.core.ds.molecules.date_selector.DateSelectorItem
import com.melnemex.core.ds.organism.dialog.Dialog
import com.melnemex.core.ds.organism.dialog.DialogVariant
import com.melnemex.generic.util.IntentBuilder
import com.melnemex.generic.util.date.DateTimeDefaultFormat
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.extensions.recyclerview.createBindingListAdapter
import com.melnemex.library.base.presentation.fragment.JeffViewModelFragment
import com.melnemex.works.R
import com.melnemex.works.databinding.FragmentWorksTimeSlotSelectorBinding
import com.melnemex.works.databinding.RowTimeSlotBinding
import com.melnemex.works.presentation.parcelable.ParcelableTimeSlotDay
import com.melnemex.works.presentation.parcelable.ParcelableTimeSlots
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class TimeSlotSelectorFragment :
    JeffViewModelFragment<FragmentWorksTimeSlotSelectorBinding, TimeSlotSelectorViewModel.ViewState, TimeSlotSelectorViewModel.Event, TimeSlotSelectorViewModel.Effect, TimeSlotSelectorViewModel>(),
    IntentBuilder {

    /**
     * Read lazily from the fragment's arguments. It is only used inside the view-model factory
     * below, so it is first read when viewModel is first accessed.
     */
    private val args: TimeSlotSelectorFragmentArgs by navArgs()

    override val viewBinding: (LayoutInflater, ViewGroup) -> FragmentWorksTimeSlotSelectorBinding =
        { layoutInflater, viewGroup ->
            FragmentWorksTimeSlotSelectorBinding.inflate(layoutInflater, viewGroup, false)
        }

    /**
     * Created in the fragment's Koin lifecycle scope. parametersOf passes roomId to the view-model
     * definition, so every event this screen sends concerns that one room.
     */
    override val viewModel: TimeSlotSelectorViewModel by lifecycleScope.viewModel(this) {
        parametersOf(args.roomId)
    }

    /**
     * Built when the fragment is constructed. The row click lambda only reaches viewModel when a
     * row is actually tapped, so the lazy view model is not created early.
     */
    val adapter: ListAdapter<SelectableTimeSlot, RowTimeSlotViewHolder> =
        createBindingListAdapter {
            holderViewBinding { layoutInflate, parent ->
                RowTimeSlotBinding.inflate(layoutInflate, parent, false)
            }

            // Rows count as the same item when their timeSlot is equal. A selection change on a
            // slot then updates that row in place instead of removing and inserting it.
            compareItemsByReference { old, new ->
                old.timeSlot == new.timeSlot
            }

            // Content equality is decided by hashCode alone. If a new item has the same hash code
            // as the old one, the row is not rebound and any visual change is not shown.
            compareItemsByContent { old, new ->
                old.hashCode() == new.hashCode()
            }

            viewHolderCreation { viewBinding, _ ->
                RowTimeSlotViewHolder(viewBinding) {
                    // Only the tapped slot is sent. Selecting, deselecting and checking adjacency
                    // are left to the view model.
                    viewModel.setEvent(TimeSlotSelectorViewModel.Event.TimeSlotSelected(it.timeSlot))
                }
            }
        }

    override fun setupUI() {
        val activity = requireActivity() as AppCompatActivity

        with(binding) {
            activity.initTb(tb)

            switchAllDay.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.DS_Color_Neutral_Black
                )
            )

            rv.adapter = adapter

            bannerBookingInfo.setOnClickListener {
                viewModel.setEvent(TimeSlotSelectorViewModel.Event.NonAdjacentBannerClicked)
            }

            // Fires when the selected day changes and sends only the index.
            dateSelector.setDsOnSelectionChangeListener { selectedIndex, _ ->
                viewModel.setEvent(TimeSlotSelectorViewModel.Event.DaySelected(selectedIndex))
            }

            // A tab tap also carries the tab's active flag. The view model can therefore react to
            // taps on days with no availability.
            dateSelector.setDsOnTabClickListener { index: Int, item: DateSelectorItem ->
                viewModel.setEvent(
                    TimeSlotSelectorViewModel.Event.DayClicked(
                        index,
                        item.isActive
                    )
                )
            }

            textButtonCTA.setOnClickListener {
                viewModel.setEvent(TimeSlotSelectorViewModel.Event.SelectionConfirmed)
            }

            // This first listener is replaced on every render, with one that sends the same event.
            switchAllDay.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setEvent(TimeSlotSelectorViewModel.Event.AllDayChecked(isChecked))
            }
        }
    }

    override fun renderViewState(viewState: TimeSlotSelectorViewModel.ViewState) {
        // Update switch state
        binding.switchAllDay.setOnCheckedChangeListener(null)

        // The listener is removed before the switch is set and attached again afterwards. Without
        // this, setting the switch from state would send AllDayChecked back to the view model,
        // which would emit a new state and could loop.
        binding.switchAllDay.setChecked(viewState.isAllDayChecked())

        binding.switchAllDay.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEvent(TimeSlotSelectorViewModel.Event.AllDayChecked(isChecked))
        }

        // Update button state
        binding.textButtonCTA.dsState = when {
            // Loading wins over everything else. While loading, the button shows its loading state
            // even if slots are selected.
            viewState.isLoading ->
                TextButtonState.LOADING

            // With at least one slot selected and nothing loading, confirming is allowed. An empty
            // selection disables the button.
            viewState.selectedTimeSlots.isEmpty().not() ->
                TextButtonState.ENABLED

            else ->
                TextButtonState.DISABLED
        }

        // Show/hide empty state & time slots list
        when {
            // The empty state is shown only when the day has no slots and nothing is loading.
            // During a load with an empty list, the list and banner stay visible and the list is
            // simply empty.
            viewState.getTimeSlotsForDay().isEmpty() && !viewState.isLoading -> {
                binding.ivEmptyState.visibility = View.VISIBLE
                binding.tvEmptyStateTitle.visibility = View.VISIBLE
                binding.tvEmptyStateBody.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
                binding.bannerBookingInfo.visibility = View.GONE
            }

            else -> {
                binding.ivEmptyState.visibility = View.GONE
                binding.tvEmptyStateTitle.visibility = View.GONE
                binding.tvEmptyStateBody.visibility = View.GONE
                binding.rv.visibility = View.VISIBLE
                binding.bannerBookingInfo.visibility = View.VISIBLE
            }
        }

        // Update time slots list
        adapter.submitList(viewState.getTimeSlotsForDay())

        // Update Date Selector values
        val items = viewState.listOfDays.map {
            // Each day becomes a tab label formatted with the full date format.
            val date = it.date.toString(DateTimeDefaultFormat.DATE_FULL.getFormatter())
            // A day missing from the availability map is shown as inactive rather than failing.
            val active = viewState.getDaysAndAvailability()[it] ?: false
            DateSelectorItem(date, active)
        }

        // The date selector shows at most a week
        val filteredItems = items.take(7)

        // With no days, the selector is left untouched and keeps its previous items and selection.
        // The selected index is applied after the items, so it refers to the new list.
        if (filteredItems.isNotEmpty()) {
            binding.dateSelector.setDsItems(filteredItems)
            binding.dateSelector.setDsSelectedIndex(viewState.getSelectedDayIndex())
        }
    }

    /**
     * Each effect is handled once as it arrives. Navigating and showing dialogs are kept out of
     * renderViewState so that redraws do not repeat them.
     */
    override fun handleEffect(effect: TimeSlotSelectorViewModel.Effect) {
        when (effect) {
            is TimeSlotSelectorViewModel.Effect.ShowRoomBookingConfirmation -> {
                // The room id, the chosen day and the chosen slots are passed to the confirmation
                // screen. The day and slots are wrapped in parcelable holders so they can travel
                // as navigation arguments.
                findNavController()
                    .navigate(
                        TimeSlotSelectorFragmentDirections
                            .actionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment(
                                effect.roomId,
                                ParcelableTimeSlotDay(effect.timeSlotDay),
                                ParcelableTimeSlots(effect.timeSlots)
                            )
                    )
            }

            TimeSlotSelectorViewModel.Effect.ShowBookingNonAdjacentSlots -> showBookingNonAdjacentSlots()

            TimeSlotSelectorViewModel.Effect.ShowBookingInOtherDay -> showBookingInOtherDay()

            TimeSlotSelectorViewModel.Effect.ShowAllDayNotAvailable -> showAllDayNotAvailableDialog()

            is TimeSlotSelectorViewModel.Effect.CallToWorkspace -> showCallToWorkspace(effect.phone)
        }
    }

    /**
     * Only informs the user. The single button closes the dialog and sends no event, so the
     * selection stays as the view model left it.
     */
    private fun showBookingNonAdjacentSlots() {
        Dialog(
            context = requireContext(),
            variant = DialogVariant.DEFAULT,
            null,
            title = getString(R.string.time_slot_multiple_selection_dialog_title),
            description = getString(R.string.time_slot_multiple_selection_dialog_body),
            primaryButton = {
                Dialog.ButtonSettings(text = getString(R.string.time_slot_dialog_button_continue), icon = null, true) {
                    // No callback action
                }
            }
        ).show()
    }

    /**
     * The user decides what happens to a selection made on another day. Continue sends
     * OnKeepSelectionClicked and Clear sends OnClearSelectionClicked, and the view model acts on
     * either choice.
     */
    private fun showBookingInOtherDay() {
        Dialog(
            context = requireContext(),
            variant = DialogVariant.DEFAULT,
            null,
            title = getString(R.string.time_slot_multiple_day_selection_dialog_title),
            description = getString(R.string.time_slot_multiple_day_selection_dialog_body),
            primaryButton = {
                Dialog.ButtonSettings(text = getString(R.string.time_slot_dialog_button_continue), icon = null, true) {
                    viewModel.setEvent(TimeSlotSelectorViewModel.Event.OnKeepSelectionClicked)
                }
            },
            secondaryButton = {
                Dialog.ButtonSettings(text = getString(R.string.time_slot_dialog_button_clear), icon = null, true) {
                    viewModel.setEvent(TimeSlotSelectorViewModel.Event.OnClearSelectionClicked)
                }
            }
        ).show()
    }

    private fun showAllDayNotAvailableDialog() {
        Dialog(
            context = requireContext(),
            variant = DialogVariant.DEFAULT,
            null,
            title = getString(R.string.works_all_day_not_available),
            description = getString(R.string.works_try_another_room_or_contact_us),
            primaryButton = {
                Dialog.ButtonSettings(
                    text = getString(R.string.works_call_the_workspace),
                    icon = R.drawable.ds_icon_phone_24dp,
                    true
                ) {
                    // Only sends an event. The phone number arrives later in a CallToWorkspace
                    // effect, which handleEffect passes to showCallToWorkspace.
                    viewModel.setEvent(TimeSlotSelectorViewModel.Event.OnCallToWorkspace)
                }
            }
        ).show()
    }

    private fun showCallToWorkspace(phone: String) {
        // The call intent is built by createCallIntent from IntentBuilder, using the number
        // carried by the effect.
        startActivity(createCallIntent(phone))
    }
}
