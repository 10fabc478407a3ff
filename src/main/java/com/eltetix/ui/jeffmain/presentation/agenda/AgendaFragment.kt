/*
 * Shows the user's agenda as one scrolling list built from six list adapters joined in a
 * MergeAdapter. In order, they hold an add-services placeholder, upcoming events, a
 * recommendations header, a recommendations row, a history header and past events. Each Loaded
 * state from AgendaViewModel refills every adapter, while clicks, scroll ends and each resume are
 * passed back to the view model as calls. View events returned by the view model become activity
 * launches, or a call to the host's AgendaListener. The listener must be set through newInstance
 * or found by onAttach before the add-services event arrives.
 */
package com.eltetix.ui.jeffmain.presentation.agenda

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.MergeAdapter
import com.melnemex.beauty.ui.main.BeautyMainActivity
import com.melnemex.core.domain.model.newmodel.AgendaEvent
import com.melnemex.core.domain.model.recommendation.RecommendationNavigationType
import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem
import com.melnemex.databinding.FragmentAgendaBinding
import com.melnemex.databinding.ItemAgendaEmptyBinding
import com.melnemex.databinding.ItemAgendaEventBinding
import com.melnemex.databinding.ItemAgendaHeaderBinding
import com.melnemex.databinding.ItemAgendaRecommendationsBinding
import com.melnemex.fit.presentation.boooking_details.BookingDetailsActivity
import com.melnemex.fit.presentation.home.FitHomeActivity
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.recyclerview.EndlessScrollListener
import com.melnemex.library.base.extensions.recyclerview.createBindingListAdapter
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import com.melnemex.relax.ui.main.RelaxMainActivity
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.presentation.WorksNavigationFlow
import com.melnemex.works.presentation.room_details.RoomBookingDate
import com.melnemex.works.presentation.room_details.RoomDetailsActivity
import com.eltetix.di.v2.laundryScreensModule
import com.eltetix.ui.checkout.presentation.NewCheckoutActivity
import com.eltetix.ui.main.orders.detail.OrderDetailActivity
import com.eltetix.ui.main.orders.tracking.TrackingLinkActivity
import com.eltetix.ui.subscription.presentation.SubscriptionPlanDetailsActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class AgendaFragment : JeffViewModelFragment<
        FragmentAgendaBinding,
        AgendaViewModel.ViewState,
        AgendaViewModel.ViewEvent,
        AgendaViewModel,
        >() {

    /**
     * Read only by showAddServices; if neither newInstance nor onAttach assigned it, that read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: AgendaListener

    /**
     * A listener already set by newInstance is kept. Otherwise the parent fragment is tried before
     * the host context, and if neither implements AgendaListener the field stays unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment recreated by the system takes the listener from its host.
        if (!::listener.isInitialized) (parentFragment as? AgendaListener ?: context as? AgendaListener)?.let { listener = it }
    }

    override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentAgendaBinding = { layoutInflater, viewGroup ->
        FragmentAgendaBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        )
    }

    /**
     * The view model is resolved from this fragment's Koin lifecycle scope.
     */
    override val viewModel: AgendaViewModel by lifecycleScope.viewModel(this)

    /**
     * Holds either nothing or a single placeholder string, so it yields at most one row.
     */
    private val emptyAgendaAdapter =
        createBindingListAdapter<ItemAgendaEmptyBinding, String, AgendaEmptyViewHolder> {
            holderViewBinding { layoutInflater, viewGroup ->
                ItemAgendaEmptyBinding.inflate(
                    layoutInflater,
                    viewGroup,
                    false
                )
            }
            // With at most one item ever present, any old and new item count as the same unchanged
            // row, so resubmitting the placeholder never rebinds it.
            compareItemsByReference { _, _ -> true }
            compareItemsByContent { _, _ -> true }
            viewHolderCreation { itemAgendaEmptyBinding, _ ->
                AgendaEmptyViewHolder(itemAgendaEmptyBinding) {
                    viewModel.handleEmptyButtonClicked()
                }
            }
        }

    private val upcomingAgendaEventAdapter =
        createBindingListAdapter<ItemAgendaEventBinding, AgendaEvent, AgendaEventViewHolder> {
            holderViewBinding { layoutInflater, viewGroup ->
                ItemAgendaEventBinding.inflate(
                    layoutInflater,
                    viewGroup,
                    false
                )
            }
            // Two events are the same row when the text of their type followed by their source id
            // matches. Changed fields then animate as an update of that row instead of a remove
            // and insert.
            compareItemsByReference { lhs, rhs ->
                "${lhs.agendaEventType}${lhs.sourceId}" == "${rhs.agendaEventType}${rhs.sourceId}"
            }
            // Content counts as unchanged when hash codes are equal; otherwise the row is rebound.
            compareItemsByContent { lhs, rhs -> lhs.hashCode() == rhs.hashCode() }
            viewHolderCreation { itemAgendaEventBinding, _ ->
                AgendaEventViewHolder(requireContext(), itemAgendaEventBinding) {
                    // Passes false here and true in the previous-events adapter; that flag is the
                    // only difference between the two click paths.
                    viewModel.handleItemClicked(it, false)
                }
            }
        }

    private val previousAgendaEventAdapter =
        createBindingListAdapter<ItemAgendaEventBinding, AgendaEvent, AgendaEventViewHolder> {
            holderViewBinding { layoutInflater, viewGroup ->
                ItemAgendaEventBinding.inflate(
                    layoutInflater,
                    viewGroup,
                    false
                )
            }
            compareItemsByReference { lhs, rhs ->
                "${lhs.agendaEventType}${lhs.sourceId}" == "${rhs.agendaEventType}${rhs.sourceId}"
            }
            compareItemsByContent { lhs, rhs -> lhs.hashCode() == rhs.hashCode() }
            viewHolderCreation { itemAgendaEventBinding, _ ->
                AgendaEventViewHolder(requireContext(), itemAgendaEventBinding) {
                    viewModel.handleItemClicked(it, true)
                }
            }
        }

    /**
     * Holds zero or one title string for the history section; identity is plain string equality.
     */
    private val headerAgendaEventAdapter =
        createBindingListAdapter<ItemAgendaHeaderBinding, String, AgendaHeaderViewHolder> {
            holderViewBinding { layoutInflater, viewGroup ->
                ItemAgendaHeaderBinding.inflate(
                    layoutInflater,
                    viewGroup,
                    false
                )
            }
            compareItemsByReference { lhs, rhs -> lhs == rhs }
            compareItemsByContent { lhs, rhs -> lhs.hashCode() == rhs.hashCode() }
            viewHolderCreation { itemAgendaHeaderBinding, _ ->
                AgendaHeaderViewHolder(itemAgendaHeaderBinding)
            }
        }

    /**
     * Same as the history header adapter, but for the recommendations section title.
     */
    private val headerAgendaRecommendationAdapter =
        createBindingListAdapter<ItemAgendaHeaderBinding, String, AgendaHeaderViewHolder> {
            holderViewBinding { layoutInflater, viewGroup ->
                ItemAgendaHeaderBinding.inflate(
                    layoutInflater,
                    viewGroup,
                    false
                )
            }
            compareItemsByReference { lhs, rhs -> lhs == rhs }
            compareItemsByContent { lhs, rhs -> lhs.hashCode() == rhs.hashCode() }
            viewHolderCreation { itemAgendaHeaderBinding, _ ->
                AgendaHeaderViewHolder(itemAgendaHeaderBinding)
            }
        }

    /**
     * The whole recommendation list is submitted as a single item (see
     * handleStateRecommendations), so one view holder renders every recommendation.
     */
    private val recommendationAgendaEventAdapter =
        createBindingListAdapter<ItemAgendaRecommendationsBinding, List<RecommendationResponseItem>, AgendaRecommendationsViewHolder> {
            holderViewBinding { layoutInflater, viewGroup ->
                ItemAgendaRecommendationsBinding.inflate(
                    layoutInflater,
                    viewGroup,
                    false
                )
            }
            // Only non-empty lists are submitted, so first() has an element. The key is the first
            // element's id joined with the title of its first recommendation item, or with its
            // recommendationType title when lhs has no items. For example, id "7" and title "Sale"
            // give "7Sale". The branch is chosen by lhs alone.
            compareItemsByReference { lhs, rhs ->
               if (lhs.first().recommendationItems?.firstOrNull() != null) {
                        (lhs.first()
                            .id + lhs.first().recommendationItems?.first()?.title) == (rhs.first()
                            .id + (rhs.first().recommendationItems?.firstOrNull()?.title))
                } else {
                   (lhs.first()
                        .id + lhs.first().recommendationType?.title) == (rhs.first()
                        .id + (rhs.first().recommendationType?.title))
                }
            }
            compareItemsByContent { lhs, rhs -> lhs.hashCode() == rhs.hashCode() }
            viewHolderCreation { itemAgendaRecommendationsBinding, _ ->
                AgendaRecommendationsViewHolder(itemAgendaRecommendationsBinding) { recommendation ->
                    viewModel.onRecommendationClick(recommendation.recommendationCardVariant.id)
                }
            }
        }

    companion object {
        /**
         * Sets the listener directly. A system-recreated instance has no listener and relies on
         * the onAttach fallback.
         */
        fun newInstance(listener: AgendaListener) =
            AgendaFragment().apply {
                this.listener = listener
            }
    }

    /**
     * Both the full-screen empty view and the list start hidden until the first state is rendered.
     */
    override fun setupUI() {
        binding.agendaEmptyViewFull.gone()
        binding.rvAgenda.gone()
        // The order of adapters here fixes the vertical order of sections on screen, whatever
        // order their lists are submitted in.
        val adapter =
            MergeAdapter(
                emptyAgendaAdapter,
                upcomingAgendaEventAdapter,
                headerAgendaRecommendationAdapter,
                recommendationAgendaEventAdapter,
                headerAgendaEventAdapter,
                previousAgendaEventAdapter,
            )
        binding.rvAgenda.adapter = adapter
        // Each callback from EndlessScrollListener is forwarded to the view model through
        // handleListScrollEnded.
        binding.rvAgenda.addOnScrollListener(EndlessScrollListener {
            viewModel.handleListScrollEnded()
        })
        // The full-screen empty view's button goes to the same handler as the in-list placeholder
        // row.
        binding.agendaEmptyViewFull.setOnButtonClickListener {
            viewModel.handleEmptyButtonClicked()
        }
    }

    /**
     * Loading only toggles visibility, so the adapters keep showing whatever the previous Loaded
     * state submitted.
     */
    override fun renderViewState(viewState: AgendaViewModel.ViewState) {
        when (viewState) {
            is AgendaViewModel.ViewState.Loading -> {
                binding.agendaEmptyViewFull.gone()
                binding.rvAgenda.visible()
            }
            is AgendaViewModel.ViewState.Loaded -> {
                // The full-screen empty view appears only when the state reports no events and
                // there are no recommendations. In every other case the list alone is shown.
                binding.agendaEmptyViewFull.isVisible = viewState.isEmpty() && viewState.recommendations.isEmpty()
                binding.rvAgenda.visible()
                with(viewState) {
                    upcomingAgendaEventAdapter.submitList(upcomingAgendaEventList)
                    handleStateRecommendations(viewState)
                    handleStateAgendaEvent(viewState)
                    handleStateShowAddServices(viewState)
                    previousAgendaEventAdapter.submitList(previousAgendaEventList)
                }
            }
        }
    }

    /**
     * Keeps the history header in step with the past-events list, so the two appear and disappear
     * together.
     */
    private fun handleStateAgendaEvent(viewState: AgendaViewModel.ViewState.Loaded) {
        if (viewState.previousAgendaEventList.isNotEmpty()) {
            // listOfNotNull on one non-null string gives a one-element list, i.e. exactly one
            // header row.
            headerAgendaEventAdapter.submitList(
                listOfNotNull(
                    getString(com.melnemex.R.string.agenda_history),
                )
            )
        } else {
            headerAgendaEventAdapter.submitList(emptyList())
        }
    }

    private fun handleStateRecommendations(viewState: AgendaViewModel.ViewState.Loaded) {
        if (viewState.recommendations.isNotEmpty()) {
            binding.agendaEmptyViewFull.gone()
            // Wrapping the list in listOf makes it one adapter item rather than one row per
            // recommendation.
            recommendationAgendaEventAdapter.submitList(listOf(viewState.recommendations))
            headerAgendaRecommendationAdapter.submitList(listOfNotNull(
                getString(com.melnemex.R.string.jeff_Recommendation_recommendationsForYou)
            ))
        } else {
            // Both the header and the recommendation row are cleared here.
            headerAgendaRecommendationAdapter.submitList(emptyList())
            recommendationAgendaEventAdapter.submitList(emptyList())
        }
    }

    private fun handleStateShowAddServices(viewState: AgendaViewModel.ViewState.Loaded) {
        // When showAddServices is false, the placeholder row is removed.
        if (viewState.showAddServices) {
            // With showAddServices true, the placeholder is shown only when there are no upcoming
            // events; two upcoming events, for example, clear it.
            if (viewState.upcomingAgendaEventList.isEmpty()) {
                // The string's content is never compared or rendered by the comparators; any
                // single item yields one placeholder row.
                emptyAgendaAdapter.submitList(listOf(""))
            } else {
                emptyAgendaAdapter.submitList(emptyList())
            }
        } else {
            emptyAgendaAdapter.submitList(emptyList())
        }
    }

    /**
     * Each event maps to exactly one navigation action; the when covers every ViewEvent listed.
     */
    override fun handleViewEvent(viewEvent: AgendaViewModel.ViewEvent) {
        when (viewEvent) {
            is AgendaViewModel.ViewEvent.ShowLaundryOrder -> {
                showLaundryOrder(viewEvent.orderId)
            }
            is AgendaViewModel.ViewEvent.ShowLaundryOrderTracking -> {
                showLaundryOrderTracking(viewEvent.orderId, viewEvent.trackingLinkId)
            }
            AgendaViewModel.ViewEvent.ShowBeautyTurn -> {
                showBeautyTurn()
            }
            AgendaViewModel.ViewEvent.ShowRelaxTurn -> {
                showRelaxTurn()
            }
            is AgendaViewModel.ViewEvent.ShowFitClass -> {
                showFitClass(viewEvent.fitClassId)
            }
            AgendaViewModel.ViewEvent.ShowAddServices -> {
                showAddServices()
            }
            is AgendaViewModel.ViewEvent.ShowRecommendation -> {
                // The event's payload is not read; every recommendation event opens the checkout.
                showCheckoutVisit()
            }
            is AgendaViewModel.ViewEvent.ShowPlan -> {
                showPlanSubscription(viewEvent.planCode)
            }
            is AgendaViewModel.ViewEvent.ShowFit ->
                showFit(viewEvent.navigationType)
            is AgendaViewModel.ViewEvent.ShowWorksRoom -> {
                showWorksRoom(
                    viewEvent.bookingId,
                    viewEvent.roomId,
                    viewEvent.userStatus,
                    viewEvent.agendaEvent
                )
            }
        }
    }

    private fun showLaundryOrder(orderId: String) {
        OrderDetailActivity.launch(requireContext(), orderId)
    }

    private fun showLaundryOrderTracking(orderId: String, trackingLinkId: String) {
        // The order ID and tracking link ID are passed in the third and fourth positions, with
        // null in the first and last.
        TrackingLinkActivity.launch(requireContext(), null, trackingLinkId, orderId, null)
    }

    private fun showBeautyTurn() {
        BeautyMainActivity.launch(requireContext())
    }

    /**
     * Runs on every resume, including returning from any activity launched below, so the agenda is
     * reloaded each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshList()
    }

    private fun showRelaxTurn() {
        RelaxMainActivity.launch(requireContext())
    }

    private fun showFitClass(fitClassId: String) {
        startActivity(
            BookingDetailsActivity.getIntent(
                requireContext(),
                fitClassId,
            )
        )
    }

    /**
     * The booking's date, start and end are copied from the agenda event into RoomBookingDate for
     * the room details screen.
     */
    private fun showWorksRoom(bookingId: String, roomId: String, userStatus: UserStatus, agendaEvent: AgendaEvent) {
        startActivity(
            RoomDetailsActivity.createIntent(
                requireContext(),
                userStatus,
                WorksNavigationFlow.CheckRoomBooking(
                    roomId,
                    bookingId,
                    RoomBookingDate(agendaEvent.date, agendaEvent.startDate, agendaEvent.endDate)
                )
            )
        )
    }

    private fun showAddServices() {
        // Delegates to the host; this throws if the listener was never assigned.
        listener.onAddServices()
    }

    private fun showCheckoutVisit(){
        // Reload the laundry screens module before opening the checkout
        unloadKoinModules(laundryScreensModule)
        // Unloading before loading makes Koin register the module's definitions again, so its
        // single instances are created anew for this checkout rather than reused.
        loadKoinModules(laundryScreensModule)
        NewCheckoutActivity.launch(requireContext())
    }

    /**
     * Only two navigation types act: the vertical menu opens the fit home, and the subscription
     * purchase opens it with true. Any other value does nothing.
     */
    private fun showFit(navigationType: String) {
        if (navigationType == RecommendationNavigationType.VERTICAL_MENU.type) {
            FitHomeActivity.launch(requireActivity())
        } else if (navigationType == RecommendationNavigationType.BUY_FIT_SUBSCRIPTION.type) {
            FitHomeActivity.launch(requireActivity(), true)
        }
    }

    private fun showPlanSubscription(planCode: String) {
        SubscriptionPlanDetailsActivity.launch(requireContext(), planCode)
    }

    /**
     * Implemented by whoever hosts the fragment, either the parent fragment or the activity found
     * in onAttach, or an object passed to newInstance.
     */
    interface AgendaListener {
        fun onAddServices()
    }
}
