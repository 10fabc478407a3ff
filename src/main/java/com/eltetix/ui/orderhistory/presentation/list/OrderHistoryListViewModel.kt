/*
 * Drives a paginated order history screen whose state moves between Loading, EmptyOrError and
 * Loaded, and routes taps on an order to either tracking or detail navigation. Initialization
 * loads the first page; the UI then calls getHistoryNextPage for each further page, and
 * refreshHistory cancels any running request, resets pagination and starts over. The
 * paginationState field decides whether a request may start and is replaced after each result.
 * Each loaded page is scanned for delivery orders with a delayed visit, which are reported to
 * analytics.
 */
package com.eltetix.ui.orderhistory.presentation.list

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.model.PaginationState
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.orderhistory.data.analytic.OrderDelayedAnalyticEvent
import com.eltetix.ui.orderhistory.data.analytic.OrderHistoryListAnalyticEvent
import com.eltetix.ui.orderhistory.domain.model.HistoryOrder
import com.eltetix.ui.orderhistory.domain.model.OrderLogisticsType
import com.eltetix.ui.orderhistory.domain.model.OrderLogisticsVisit
import com.eltetix.ui.orderhistory.domain.respository.OrderHistoryRepository
import com.eltetix.ui.orderhistory.domain.service.LogisticTrackingService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderHistoryListViewModel(
	private val orderHistoryRepository: OrderHistoryRepository,
	private val logisticTrackingService: LogisticTrackingService,
	private val eventTracker: AnalyticsTrackerComponent
) : JeffViewModel<OrderHistoryListViewModel.ViewState, OrderHistoryListViewModel.ViewEvents>() {

	/**
	 * Replaced, never mutated: marked loading, advanced on success, and closed by noMorePages
	 * after a short page or any failure.
	 */
	private var paginationState: PaginationState = PaginationState()

	/**
	 * Kept only so refreshHistory can cancel a page request that is still running.
	 */
	private var nextPageJob: Job? = null

	override suspend fun getInitialViewState(): ViewState = ViewState.Loading

	override suspend fun extraInitializationSteps() {
		getHistoryNextPage()

		eventTracker.trackEvent(OrderHistoryListAnalyticEvent.NavigationViewOrders)
	}

	fun refreshHistory() {
		nextPageJob?.cancel()
		paginationState = PaginationState()

		updateViewState { ViewState.Loading }

		getHistoryNextPage()
	}

	fun getHistoryNextPage() {
		if (paginationState.canLaunchRequest) {
			// Page number and size are read before launching, so the request uses the values from
			// the moment of the call.
			val (pageNumber, pageSize) = paginationState

			nextPageJob = viewModelScope.launch {
				paginationState = paginationState.isLoading()

				// Snapshot of the state before this page; both result branches use it to choose
				// between appending to a Loaded list and replacing the state. After a refresh it
				// is Loading, so page 0 replaces it.
				val oldState = viewState

				// If its the next page, make it visible in the UI
				if (pageNumber > 0 && oldState is ViewState.Loaded) {
					updateViewState { oldState.copy(isLoadingNextPage = true) }
				}

				// 1.- Get order history paginated
				val result = orderHistoryRepository.getOrderHistory(
					pageNumber,
					pageSize
				)

				when (result) {
					is Either.Right -> {
						val orders = result.b

						paginationState = paginationState.isNotLoading()
							.nextPage()

						// An empty first page shows EmptyOrError, but an empty later page keeps
						// the loaded list and only clears the spinner.
						if (orders.isEmpty() && oldState !is ViewState.Loaded) {
							updateViewState { ViewState.EmptyOrError }
						} else {
							if (oldState is ViewState.Loaded) {
								updateViewState {
									oldState.copy(
										orders = oldState.orders + orders,
										isLoadingNextPage = false
									)
								}
							} else {
								updateViewState { ViewState.Loaded(orders) }
							}

							// If there are fewer elements than the page size, the next page does not make sense to ask for
							if (orders.size < paginationState.pageSize) {
								paginationState = paginationState.noMorePages()
							}

							// A null visit counts as not delayed.
							fun anyVisitIsDelayed(orderLogistics: OrderLogisticsType.Delivery): Boolean {
								return listOf<OrderLogisticsVisit?>(
									orderLogistics.pickupVisit,
									orderLogistics.deliveryVisit
								)
									.any { it?.isDelayed == true }
							}

							orders.forEach { order ->
								val orderLogistics = order.logisticsType

								if (orderLogistics is OrderLogisticsType.Delivery && anyVisitIsDelayed(
										orderLogistics
									)
								) {
									// Sent for every delayed order on every load, so a refresh
									// reports the same order again.
									eventTracker.trackEvent(OrderDelayedAnalyticEvent.NavigationViewDelayedOrderTag(order.code))
								}
							}
						}
					}

					is Either.Left -> {
						val error = result.a

						// Any failure stops paging until refreshHistory resets the state.
						paginationState =
							paginationState.isNotLoading().noMorePages()

						if (oldState !is ViewState.Loaded) {
							updateViewState { ViewState.EmptyOrError }
						} else {
							updateViewState { oldState.copy(isLoadingNextPage = false) }
						}
					}
				}
			}
		}
	}

	fun handleOrderClicked(historyOrder: HistoryOrder) {
		viewModelScope.launch {
			eventTracker.trackEvent(OrderHistoryListAnalyticEvent.ActionClickOrderDetail)

			val oldState = viewState

			// Throws inside the coroutine if an order is clicked while the state is not Loaded.
			require(oldState is ViewState.Loaded)

			updateViewState { oldState.copy(isLoadingTrackingLink = true) }

			val (id, code) = historyOrder

			when (val trackingLinkResult = logisticTrackingService.getTrackingLinkForOrder(id)) {
				is Either.Right -> {
					val logisticTracking = trackingLinkResult.b

					// Reads the current state again instead of reusing oldState, so orders
					// appended since the click are kept.
					clearTrackingLinkLoading()

					// Tracking needs both an active link and a non-null id; otherwise this falls
					// back to the order detail.
					if (logisticTracking.active && logisticTracking.id != null) {
						eventTracker.trackEvent(OrderHistoryListAnalyticEvent.ActionClickGoToOrderInformation)
						sendViewEvent(
							ViewEvents.NavigateToOrderTracking(
								id,
								code,
								logisticTracking.id!!
							)
						)
					} else {
						eventTracker.trackEvent(OrderHistoryListAnalyticEvent.NavigationClickOrderDetail(code))
						sendViewEvent(ViewEvents.NavigateToOrderDetail(id))
					}
				}

				is Either.Left -> {
					val error = trackingLinkResult.a

					clearTrackingLinkLoading()

					// Without a tracking link, fall back to the order detail
					sendViewEvent(ViewEvents.NavigateToOrderDetail(id))
				}
			}
		}
	}

	/**
	 * Does nothing if the state is no longer Loaded, for example after a refresh has set Loading.
	 */
	private suspend fun clearTrackingLinkLoading() {
		val currentState = viewState
		if (currentState is ViewState.Loaded) {
			updateViewState { currentState.copy(isLoadingTrackingLink = false) }
		}
	}

	sealed class ViewState {
		object Loading : ViewState()

		object EmptyOrError : ViewState()

		/**
		 * The two flags mark work in progress shown on top of the list already loaded.
		 */
		data class Loaded(
			val orders: List<HistoryOrder>,
			val isLoadingNextPage: Boolean = false,
			val isLoadingTrackingLink: Boolean = false
		) : ViewState()
	}

	sealed class ViewEvents {
		data class NavigateToOrderDetail(val orderId: String) : ViewEvents()

		data class NavigateToOrderTracking(
			val orderId: String,
			val orderCode: String,
			val trackingLinkId: String
		) : ViewEvents()
	}
}
