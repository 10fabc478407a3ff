/*
 * Shows one day's time slots in a list, optionally topped by a single "turn for now" row. The date
 * and flags travel in the arguments bundle, and the date is handed to the view model through Koin
 * parameters. The view model emits states that renderViewState turns into a loading animation, an
 * error dialog or the slot list, and it emits events that are passed on to the host. Host
 * callbacks are plain fields set by newInstance and are checked before each use.
 */
package com.melnemex.feature.turnscheduled.presentation.page

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.MergeAdapter
import com.melnemex.core.domain.usecase.TimeSlotCodeFirstFormat
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.feature.turnscheduled.R
import com.melnemex.feature.turnscheduled.databinding.FragmentPageTurnScheduledBinding
import com.melnemex.feature.turnscheduled.presentation.page.TurnScheduledPageViewModel.ViewEvents as Event
import com.melnemex.feature.turnscheduled.presentation.page.TurnScheduledPageViewModel.ViewState as State
import com.melnemex.feature.turnscheduled.presentation.page.adapter.TurnForNowViewHolder
import com.melnemex.feature.turnscheduled.presentation.page.adapter.TurnScheduledPageAdapter
import com.melnemex.generic.framework.extension.isFilled
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import org.joda.time.LocalDate
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class TurnScheduledPageFragment :
    JeffViewModelFragment<FragmentPageTurnScheduledBinding, State, Event, TurnScheduledPageViewModel>(),
    TimeSlotCodeFirstFormat {

    companion object {
        private const val ARG_LOCAL_DATE = "ARG_LOCAL_DATE"
        private const val ARG_IS_TODAY = "ARG_IS_TODAY"
        private const val ARG_SHOULD_SHOW_DETAILS = "ARG_SHOULD_SHOW_DETAILS"

        @SuppressWarnings("LongParameterList")
        fun newInstance(
            localDate: LocalDate,
            isToday: Boolean,
            shouldShowDetails: Boolean,
            onBookedDateUpdated: (String) -> Unit,
            onTurnForNowClicked: () -> Unit
        ) = TurnScheduledPageFragment().apply {
            // Arguments survive fragment recreation, unlike the callback fields set below.
            val args = Bundle()
            args.putSerializable(ARG_LOCAL_DATE, localDate)
            args.putBoolean(ARG_IS_TODAY, isToday)
            args.putBoolean(ARG_SHOULD_SHOW_DETAILS, shouldShowDetails)
            arguments = args
            // The callbacks live only in fields, not in the arguments bundle, so this fragment
            // must be built through newInstance; otherwise they are not invoked.
            this.onBookedDateUpdated = onBookedDateUpdated
            this.onTurnForNowClicked = onTurnForNowClicked
        }
    }

    override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentPageTurnScheduledBinding =
        { layoutInflater, viewGroup -> FragmentPageTurnScheduledBinding.inflate(layoutInflater, viewGroup, false) }

    override val viewModel: TurnScheduledPageViewModel by lifecycleScope.viewModel<TurnScheduledPageViewModel>(this) {
        // The cast needs ARG_LOCAL_DATE to hold a LocalDate; a fragment built without newInstance
        // throws here.
        val date = requireArguments().getSerializable(ARG_LOCAL_DATE) as LocalDate

        val params = TurnScheduledPageViewModel.Params(date)

        parametersOf(params)
    }

    /**
     * Lazy, so requireArguments runs only after the arguments have been attached.
     */
    private val listAdapter: TurnScheduledPageAdapter by lazy {
        TurnScheduledPageAdapter(requireArguments().getBoolean(ARG_SHOULD_SHOW_DETAILS)) {
            viewModel.onTimeSlotCodeClick(it)
        }
    }

    /**
     * showContent submits either one element or an empty list, so this adapter shows zero or one
     * row.
     */
    private val turnForNowAdapter: ListAdapter<String, TurnForNowViewHolder> =
        createListAdapter<String, TurnForNowViewHolder> {
            layout { R.layout.item_turn_for_now }
            compareItemsByReference { old, new -> old == new }
            // Content equality is decided by hash codes; with the same single item each time, an
            // update counts as unchanged and the row is not rebound.
            compareItemsByContent { old, new -> old.hashCode() == new.hashCode() }
            viewHolderCreation { v, _ ->
                TurnForNowViewHolder(v) { viewModel.handleTurnForNowClicked() }
            }
        }

    /**
     * MergeAdapter concatenates its adapters in the order they are added.
     */
    private val mergedAdapter = MergeAdapter()

    lateinit var onBookedDateUpdated: (String) -> Unit
    lateinit var onTurnForNowClicked: () -> Unit

    override fun setupUI() {
        // The turn-for-now adapter is added first so its row sits above the time slots.
        mergedAdapter.addAdapter(turnForNowAdapter)
        mergedAdapter.addAdapter(listAdapter)

        binding.rvTurns.adapter = mergedAdapter
    }

    override fun renderViewState(viewState: State) {
        // Each render first hides and stops the loader, so only the Loading branch leaves it
        // running.
        resetScreen()
        when (viewState) {
            is State.Loading ->
                showLoading()
            State.Error ->
                showError()
            is State.Content ->
                showContent(viewState)
        }.exhaustive
    }

    private fun resetScreen() {
        binding.ivLoading.gone()
        // The cast assumes the ImageView's drawable is an AnimationDrawable; any other drawable
        // throws here.
        val frameAnimation: AnimationDrawable = binding.ivLoading.drawable as AnimationDrawable
        frameAnimation.stop()
    }

    private fun showError() {
        // When the fragment is not attached, activity is null and no dialog is shown.
        activity?.run {
            CustomizableAlertDialog.Builder(this)
                .drawable(com.melnemex.core.resources.R.drawable.ill_sincro)
                .title(com.melnemex.core.resources.R.string.beautyCancelTurn_createTurnAlert_label)
                .description(com.melnemex.core.resources.R.string.network_error_body)
                .primaryText(com.melnemex.core.resources.R.string.accept)
                .onPrimary {
                }
                .buildAndShow()
        }
    }

    private fun showLoading() {
        binding.ivLoading.visible()
        val frameAnimation: AnimationDrawable = binding.ivLoading.drawable as AnimationDrawable
        frameAnimation.start()
    }

    private fun showContent(viewState: State.Content) {
        if (viewState.showForNow) {
            turnForNowAdapter.submitList(listOf(""))
        } else {
            turnForNowAdapter.submitList(emptyList())
        }
        // An empty slot list shows the placeholder and skips submitList, so the list adapter keeps
        // whatever it held before.
        viewState.timeSlotCodeList.takeIf { it.isNotEmpty() }?.let {
            binding.clEmptyTimetables.root.gone()

            // The callback fires only for a filled selection and a set callback; it receives the
            // date, a space, then the slot in first format.
            if (viewState.selectedTimeSlotCode.isFilled() && ::onBookedDateUpdated.isInitialized) {
                onBookedDateUpdated("${viewState.date} ${viewState.selectedTimeSlotCode!!.toFirstFormat()}")
            }

            listAdapter.submitList(it, viewState.selectedTimeSlotCode)
        } ?: binding.clEmptyTimetables.root.visible()
    }

    /**
     * Only a field on the adapter changes, with no new list, so notifyDataSetChanged forces every
     * row to rebind without the mark.
     */
    fun clearSelection() {
        listAdapter.selectedTimeSlotCode = null
        listAdapter.notifyDataSetChanged()
    }

    override fun handleViewEvent(viewEvent: Event) {
        when (viewEvent) {
            // Without a callback the click is dropped; else Unit keeps the when an expression so
            // exhaustive applies.
            Event.TurnForNowClicked ->
                if (::onTurnForNowClicked.isInitialized) onTurnForNowClicked() else Unit
        }.exhaustive
    }

}
