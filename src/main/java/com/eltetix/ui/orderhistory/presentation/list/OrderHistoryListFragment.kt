/*
 * Shows the user's order history as a paged, pull-to-refresh list and passes taps on to navigation
 * callbacks supplied by the host. Row clicks go to the view model, which replies with view states
 * that renderViewState draws and with view events that handleViewEvent turns into calls on the two
 * lambdas stored by newInstance. Each render first clears the refresh spinner and the empty group,
 * then applies the new state, so nothing from an earlier state carries over. Scrolling near the
 * end asks the view model for the next page, and swiping down asks it for a fresh list.
 */
package com.eltetix.ui.orderhistory.presentation.list

import android.graphics.drawable.AnimationDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.EndlessScrollListener
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.eltetix.ui.orderhistory.domain.model.HistoryOrder
import com.eltetix.utils.CompatUtils
import kotlinx.android.synthetic.main.fragment_order_history_list.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class OrderHistoryListFragment :
    JeffViewModelExtFragment<OrderHistoryListViewModel.ViewState, OrderHistoryListViewModel.ViewEvents, OrderHistoryListViewModel>() {

    /**
     * Called for tracking navigation events; the default does nothing, so these events are dropped
     * unless newInstance replaced it.
     */
    private var navigateToOrderTracking: (trackingLinkId: String, orderId: String, orderCode: String) -> Unit = { _: String, _: String, _: String -> }
    private var navigateToOrderDetail: (orderId: String) -> Unit = {}

    companion object {
        /**
         * Builds the fragment and stores both callbacks on it; handleViewEvent is the only place
         * that calls them.
         */
        fun newInstance(
            onNavigateToOrderTracking: (trackingLinkId: String, orderId: String, orderCode: String) -> Unit,
            onNavigateToOrderDetail: (orderId: String) -> Unit
        ): OrderHistoryListFragment =
            OrderHistoryListFragment().apply {
                this.navigateToOrderTracking = onNavigateToOrderTracking
                this.navigateToOrderDetail = onNavigateToOrderDetail
            }
    }

    override val viewModel: OrderHistoryListViewModel by lifecycleScope.viewModel(this)

    override fun layoutRes(): Int = R.layout.fragment_order_history_list

    private val adapter: ListAdapter<HistoryOrder, HistoryOrderViewHolder> by lazy {
        createListAdapter {
            layout { R.layout.order_history_cell }
            // Rows count as the same order when their ids match, so a changed order is updated in
            // place rather than removed and inserted again.
            compareItemsByReference { old, new -> old.id == new.id }
            // Content equality decides whether a row whose id matches needs to be bound again.
            compareItemsByContent { old, new -> old == new }
            viewHolderCreation { v, _ ->
                HistoryOrderViewHolder(v) {
                    // The click only reaches the view model; any navigation comes back later as a
                    // view event.
                    viewModel.handleOrderClicked(it)
                }
            }
        }
    }

    override fun setupUI() {
        rvOrderHistory.layoutManager = LinearLayoutManager(requireContext())
        rvOrderHistory.adapter = adapter
        rvOrderHistory.addOnScrollListener(EndlessScrollListener {
            viewModel.getHistoryNextPage()
        })
        srlOrderHistoryList.setOnRefreshListener {
            viewModel.refreshHistory()
        }
        // The same color is given twice, so the refresh spinner shows a single color.
        srlOrderHistoryList.setColorSchemeColors(
            CompatUtils.getColor(requireContext(), R.color.c_brand_laundry_blue),
            CompatUtils.getColor(requireContext(), R.color.c_brand_laundry_blue)
        )
    }

    override fun renderViewState(viewState: OrderHistoryListViewModel.ViewState) {
        // Cleared before every state, so going from Loading to Loaded, for example, stops the
        // refresh spinner.
        resetScreen()
        when (viewState) {
            OrderHistoryListViewModel.ViewState.Loading -> renderLoading()
            OrderHistoryListViewModel.ViewState.EmptyOrError -> renderEmptyOrError()
            is OrderHistoryListViewModel.ViewState.Loaded -> renderLoaded(viewState)
        }.exhaustive
    }

    private fun resetScreen() {
        srlOrderHistoryList.isRefreshing = false
        groupOrderHistoryEmpty.gone()
    }

    private fun renderLoading() {
        srlOrderHistoryList.isRefreshing = true
    }

    private fun renderEmptyOrError() {
        groupOrderHistoryEmpty.visible()
    }

    private fun renderLoaded(viewState: OrderHistoryListViewModel.ViewState.Loaded) {
        // submitList diffs the new orders against the ones on screen using the two comparators
        // above.
        adapter.submitList(viewState.orders)
        // A full-screen overlay is shown while a tracking link is fetched; the image's drawable
        // must be an AnimationDrawable, or the cast throws.
        if (viewState.isLoadingTrackingLink) {
            flOrderHistoryLoading.visible()
            (ivOrderHistoryLoading.drawable as AnimationDrawable).start()
        } else {
            flOrderHistoryLoading.gone()
            (ivOrderHistoryLoading.drawable as AnimationDrawable).stop()
        }
        // The small footer progress bar is shown only while the next page is loading.
        if (viewState.isLoadingNextPage) {
            pbOrderHistoryNextPageLoading.visible()
        } else {
            pbOrderHistoryNextPageLoading.gone()
        }
    }

    override fun handleViewEvent(viewEvent: OrderHistoryListViewModel.ViewEvents) {
        // exhaustive makes the compiler require every ViewEvents subtype to be handled here.
        when (viewEvent) {
            is OrderHistoryListViewModel.ViewEvents.NavigateToOrderTracking -> navigateToOrderTracking(
                viewEvent.trackingLinkId,
                viewEvent.orderId,
                viewEvent.orderCode
            )
            is OrderHistoryListViewModel.ViewEvents.NavigateToOrderDetail -> navigateToOrderDetail(viewEvent.orderId)
        }.exhaustive
    }
}
