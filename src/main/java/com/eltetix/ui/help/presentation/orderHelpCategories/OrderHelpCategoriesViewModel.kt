/*
 * Drives the order help categories screen. It starts in Loading, fetches the order incidence
 * types, and shows Content or Error. Once content is shown, a second request may update that
 * content with whether the user already has an open incidence. A tapped category is matched to an
 * IncidenceType by code and tracked. It then becomes a one-off navigation event: contact us for
 * REQUEST_INFO, otherwise incidence creation carrying the order params.
 */
package com.eltetix.ui.help.presentation.orderHelpCategories

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.help.data.HelpAnalyticEvent
import com.eltetix.ui.help.domain.IncidenceService
import com.eltetix.ui.help.domain.IncidenceType
import com.eltetix.ui.help.domain.OrderIncidenceType
import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpForOrderParams
import kotlinx.coroutines.launch

class OrderHelpCategoriesViewModel(
    private val params: RequestHelpForOrderParams,
    private val incidenceService: IncidenceService,
    private val eventTracker: AnalyticsTrackerComponent,
) : JeffViewModel<OrderHelpCategoriesViewModel.ViewState, OrderHelpCategoriesViewModel.ViewEvents>() {

    override suspend fun getInitialViewState(): ViewState {
        return ViewState.Loading
    }

    override suspend fun extraInitializationSteps() {
        refreshOrderIncidences()
    }

    /**
     * Each call resets the state to Loading before fetching, so calling it again after an Error
     * shows loading before the new result.
     */
    fun refreshOrderIncidences() {
        viewModelScope.launch {

            updateViewState { ViewState.Loading }

            when(val result = incidenceService.getOrderIncidenceTypes()) {
                is Either.Left -> {
                    result.a
                    updateViewState { ViewState.Error }
                }
                is Either.Right -> {
                    val initialViewState = ViewState.Content(
                        result.b
                    )

                    // The list is published before the open-incidence check runs. The categories
                    // therefore appear even if that second request fails, and userHasIncidenceOpen
                    // stays at its false default.
                    updateViewState { initialViewState }

                    when (val openIncidencesRequest = incidenceService.userHasOpenOrderIncidences()) {
                        is Either.Left -> {
                            // A failed open-incidence check keeps the current content
                        }
                        is Either.Right -> {
                            updateViewState {
                                // Copies from initialViewState rather than the current state, so
                                // the same incidence list is republished with only the flag
                                // changed.
                                initialViewState.copy(userHasIncidenceOpen = openIncidencesRequest.b)
                            }
                        }
                    }
                }
            }
        }
    }

    fun handleOrderIncidenceClicked(orderIncidenceType: OrderIncidenceType) {
        viewModelScope.launch {

            // A code with no matching IncidenceType is ignored inside
            // the launched coroutine.
            val incidence = IncidenceType.values().firstOrNull { it.type == orderIncidenceType.code }
                ?: return@launch

            eventTracker.trackEvent(HelpAnalyticEvent.ActionClickHelpCategoryOrders(incidence))

            // REQUEST_INFO is the only type routed to contact us; every other matched type opens
            // incidence creation with the original order params.
            if (incidence == IncidenceType.REQUEST_INFO) {
                sendViewEvent(ViewEvents.NavigateToContactUs)
            }
            else {
                sendViewEvent(ViewEvents.NavigateToCreateIncidence(params,incidence))
            }
        }
    }

    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        /**
         * userHasIncidenceOpen stays false until the open-incidence request returns Right.
         */
        data class Content(
            val incidences: List<OrderIncidenceType>,
            val userHasIncidenceOpen: Boolean = false
        ) : ViewState()
    }
    sealed class ViewEvents {
        data class NavigateToCreateIncidence(
            val params: RequestHelpForOrderParams,
            val incidenceType: IncidenceType
        ) : ViewEvents()

        object NavigateToContactUs : ViewEvents()
    }
}
