/*
 * Drives the agenda screen: it loads agenda events page by page from the repository, keyed by a
 * date pivot, splits them by end date into upcoming and previous lists, and adds recommendations
 * when the first page of a load lands. Startup and refreshList put the screen in Loading and fetch
 * a page, and scroll-end fetches the next one. getAgendaNextPage moves paginationState forward and
 * passes the merged events to updateViewStateWithList, which builds the Loaded state.
 * paginationState and the cached recommendations are shared by these paths and by the click
 * handlers, which turn taps into analytics calls and ViewEvents for navigation.
 */
package com.eltetix.ui.jeffmain.presentation.agenda

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.getOrElse
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.model.PaginationDatePivotState
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.newmodel.AgendaEvent
import com.melnemex.core.domain.model.newmodel.AgendaEventType
import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem
import com.melnemex.core.domain.model.recommendation.RecommendationTypes
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.domain.usecase.GetUserStatusUseCase
import com.eltetix.data.models.LaundryCheckoutAgendaRecommendation
import com.eltetix.ui.jeffmain.analytics.AgendaAnalyticsEvent
import com.eltetix.ui.jeffmain.domain.AgendaRepository
import com.eltetix.ui.jeffmain.domain.usecase.GetRecommendationListUseCase
import com.eltetix.ui.laundrymain.domain.usecase.GetLaundryProductByGlobalProductUseCase
import com.eltetix.ui.orderhistory.data.analytic.OrderHistoryListAnalyticEvent
import com.eltetix.ui.orderhistory.domain.service.LogisticTrackingService
import com.eltetix.ui.recommendations.presentation.analytics.RecommendationsAnalyticsEvent
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.LocalDate

class AgendaViewModel(
    private val agendaRepository: AgendaRepository,
    private val logisticTrackingService: LogisticTrackingService,
    private val analyticsTracker: AnalyticsTrackerComponent,
    private val getRecommendationListUseCase: GetRecommendationListUseCase,
    private val getLaundryProductByGlobalProductUseCase: GetLaundryProductByGlobalProductUseCase,
    val getUserStatusUseCase: GetUserStatusUseCase
) : JeffViewModel<AgendaViewModel.ViewState, AgendaViewModel.ViewEvent>() {

    /**
     * The pagination cursor starts three months ahead of today. Its first component is the pivot
     * passed to getAgendaEvents, and refreshList replaces the whole object to restart from this
     * window.
     */
    private var paginationState = PaginationDatePivotState(
        LocalDate.now().plusMonths(3)
    )

    /**
     * Cache filled the first time a Loading state becomes Loaded. While it is non-empty, a refresh
     * reuses it instead of fetching again. The click handlers also search it to resolve a tapped
     * recommendation.
     */
    private var recommendations = emptyList<RecommendationResponseItem>()

    sealed class ViewState {
        object Loading : ViewState()
        data class Loaded(
            val upcomingAgendaEventList: List<AgendaEvent>,
            val previousAgendaEventList: List<AgendaEvent>,
            val isLoadingNextPage: Boolean = false,
            val recommendations: List<RecommendationResponseItem> = emptyList()
        ) : ViewState() {

            /**
             * Depends only on recommendations and upcoming events, so a user with only past events
             * and no recommendations still sees the add-services prompt.
             */
            val showAddServices: Boolean
                get() = recommendations.isEmpty() && upcomingAgendaEventList.isEmpty()

            /**
             * Unlike showAddServices, this also counts past events: one previous event is enough
             * to make the state non-empty.
             */
            fun isEmpty() =
                upcomingAgendaEventList.isEmpty() && previousAgendaEventList.isEmpty() && recommendations.isEmpty()
        }
    }

    sealed class ViewEvent {
        data class ShowLaundryOrder(val orderId: String) : ViewEvent()
        data class ShowLaundryOrderTracking(
            val orderId: String,
            val trackingLinkId: String
        ) : ViewEvent()

        object ShowBeautyTurn : ViewEvent()
        data class ShowFitClass(val fitClassId: String) : ViewEvent()
        object ShowRelaxTurn : ViewEvent()
        object ShowAddServices : ViewEvent()
        object ShowRecommendation : ViewEvent()
        data class ShowPlan(val planCode: String) : ViewEvent()
        data class ShowFit(val navigationType: String) : ViewEvent()
        data class ShowWorksRoom(
            val roomId: String,
            val bookingId: String,
            val userStatus: UserStatus,
            val agendaEvent: AgendaEvent
        ) : ViewEvent()
    }

    /**
     * Every later step branches on Loading versus Loaded. Loading means the next list replaces the
     * content, and Loaded means new pages are merged into it.
     */
    override suspend fun getInitialViewState() = ViewState.Loading

    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()
        analyticsTracker.trackEvent(AgendaAnalyticsEvent.ViewAgendaScreen)
        // The first page is requested only after the screen-view event is tracked.
        getAgendaNextPage()
    }

    fun refreshList() {
        // A refresh is ignored while a load is still in Loading, so two first-page loads cannot
        // run side by side from here.
        if (viewState is ViewState.Loaded) {
            viewModelScope.launch {
                // The pivot is reset before the state goes back to Loading. The next request then
                // starts from the initial window, and its result replaces the list instead of
                // being appended.
                paginationState = PaginationDatePivotState(
                    LocalDate.now().plusMonths(3)
                )
                updateViewState {
                    ViewState.Loading
                }
                getAgendaNextPage()
            }
        }
    }

    /**
     * Can fire many times while scrolling. Repeat calls are filtered by the canLaunchRequest check
     * at the top of getAgendaNextPage.
     */
    fun handleListScrollEnded() {
        viewModelScope.launch {
            getAgendaNextPage()
        }
    }

    private suspend fun getAgendaNextPage() {
        if (!paginationState.canLaunchRequest)
            return
        val currentPivot = paginationState.component1()
        // The state is updated before the suspending repository call, so a call launched in the
        // meantime checks canLaunchRequest against this new state rather than the old one.
        paginationState = paginationState.isLoading()
        // Snapshot taken before the request. Every later branch decides from it, and the Loaded
        // branch merges the new page into the lists that were on screen when the request started.
        val currentViewState = viewState

        if (currentViewState is ViewState.Loaded)
            // Only an already loaded list shows the next-page indicator. A first load is covered
            // by the Loading state.
            updateViewState { currentViewState.copy(isLoadingNextPage = true) }

        when (val result = agendaRepository.getAgendaEvents(currentPivot)) {
            is Either.Right -> {
                val agendaList = result.b
                // An empty page ends pagination. Otherwise the pivot moves to the date of the
                // page's last event, so the next request continues from there.
                paginationState = if (agendaList.isEmpty()) {
                    paginationState.noMorePages()
                } else {
                    paginationState.isNotLoading()
                        .updatePivot(agendaList.last().date)
                }
                when {
                    // Both Loading cases hand the page, empty or not, to updateViewStateWithList,
                    // which replaces the lists and loads recommendations.
                    agendaList.isEmpty() && currentViewState is ViewState.Loading -> {
                        updateViewStateWithList(emptyList())
                    }
                    agendaList.isNotEmpty() && currentViewState is ViewState.Loading -> {
                        updateViewStateWithList(agendaList)
                    }
                    currentViewState is ViewState.Loaded -> {
                        // Past and upcoming events are joined with the new page and then re-split
                        // and re-sorted against the current time, so events that ended since the
                        // last page move to the previous list.
                        val extendedList =
                            currentViewState.previousAgendaEventList +
                                    currentViewState.upcomingAgendaEventList +
                                    agendaList
                        updateViewStateWithList(extendedList)
                    }
                }
            }
            is Either.Left -> {
                // A failed request stops pagination for good until refreshList builds a new state.
                // No error state exists: a first load still becomes Loaded with empty lists.
                paginationState = paginationState.isNotLoading().noMorePages()
                if (currentViewState is ViewState.Loading) {
                    updateViewStateWithList(emptyList())
                } else if (currentViewState is ViewState.Loaded) {
                    updateViewState {
                        currentViewState.copy(isLoadingNextPage = false)
                    }
                }
            }
        }
    }

    /**
     * Every caller uses the default, so each Loaded state built here clears the next-page
     * indicator.
     */
    private suspend fun updateViewStateWithList(
        agendaEvents: List<AgendaEvent>,
        isLoadingNextPage: Boolean = false
    ) {
        // One timestamp drives both filters, so each event lands in exactly one list. With now at
        // 10:00, an event ending at 10:00 is upcoming and one ending at 09:59 is previous.
        val currentTime = DateTime.now()
        val upcomingEvents = agendaEvents
            .filter { event ->
                event.endDate.isEqual(currentTime) || event.endDate.isAfter(currentTime)
            }
            .sortedWith { o1, o2 ->
                // Ordena primero por endDate ascendente y, en caso de empate, por hashCode
                if (o1.endDate.isEqual(o2.endDate)) {
                    // Events with the same end date are ordered by hash code. When the hashes are
                    // also equal, the comparator returns zero and their order is left as it was.
                    o1.hashCode().compareTo(o2.hashCode())
                } else {
                    o1.endDate.compareTo(o2.endDate)
                }
            }

        val previousEvents = agendaEvents
            .filter { event -> event.endDate.isBefore(currentTime) }
            .sortedWith { o1, o2 ->
                // Ordena primero por endDate descendente y, en caso de empate, por hashCode
                if (o1.endDate.isEqual(o2.endDate)) {
                    o1.hashCode().compareTo(o2.hashCode())
                } else {
                    // Operands are swapped for descending order: events ending at 18:00 and 12:00
                    // yesterday are listed as 18:00 first, then 12:00.
                    o2.endDate.compareTo(o1.endDate)
                }
            }
        val currentViewState = viewState
        // The Loading branch launches its own coroutine. This method therefore returns before the
        // Loaded state exists, while the recommendations are still loading.
        if (currentViewState is ViewState.Loading) {
            viewModelScope.launch {
                // After a refresh, cached recommendations are reused, and no recommendation-view
                // event is tracked for them.
                if (recommendations.isNotEmpty()) {
                    updateViewState {
                        ViewState.Loaded(
                            upcomingEvents,
                            previousEvents,
                            isLoadingNextPage,
                            recommendations
                        )
                    }
                    return@launch
                }
                val codes = listOf(
                    RecommendationTypes.PURCHASE.type,
                    RecommendationTypes.SUBSCRIPTION.type,
                    RecommendationTypes.FIT_CLASS.type
                )
                val globalProductCodes = emptyList<String>()
                val businessTypes = listOf(
                    BusinessType.LAUNDRY.name,
                    BusinessType.FIT.name
                )
                // A failed fetch stores an empty list. The cache then stays empty, and the next
                // load from Loading tries the fetch again.
                recommendations = getRecommendationListUseCase(
                    codes, globalProductCodes, businessTypes
                ).fold(
                    ifLeft = {
                        emptyList()
                    },
                    ifRight = {
                        it
                    }
                )

                updateViewState {
                    ViewState.Loaded(
                        upcomingEvents,
                        previousEvents,
                        isLoadingNextPage,
                        recommendations
                    )
                }
                // Tracked after the state is published and only on the fetch path. The list sent
                // may be empty.
                analyticsTracker.trackEvent(
                    RecommendationsAnalyticsEvent.NavigationViewRecommendation(
                        com.eltetix.ui.recommendations.presentation.analytics.RecommendationTypes.RECOMMENDATION_TYPE_AGENDA,
                        recommendations
                    )
                )
            }
        } else if (currentViewState is ViewState.Loaded) {
            // copy keeps the recommendations already shown. Only the event lists and the indicator
            // change when a page is appended.
            updateViewState {
                currentViewState.copy(
                    upcomingAgendaEventList = upcomingEvents,
                    previousAgendaEventList = previousEvents,
                    isLoadingNextPage = isLoadingNextPage
                )
            }
        }
    }

    /**
     * The click is tracked before the navigation work starts. Beauty and works items ignore taps
     * on historic entries, while fit and relax items navigate in both cases.
     */
    fun handleItemClicked(agendaEvent: AgendaEvent, isHistoric: Boolean) {
        analyticsTracker.trackEvent(
            AgendaAnalyticsEvent.ClickOnAgendaItem(
                agendaEvent.vertical,
                isHistoric
            )
        )
        viewModelScope.launch {
            when (agendaEvent.vertical) {
                BusinessType.LAUNDRY -> handleLaundryItemClick(agendaEvent)
                BusinessType.BEAUTY ->
                    if (!isHistoric) sendViewEvent(ViewEvent.ShowBeautyTurn)
                BusinessType.FIT -> sendViewEvent(ViewEvent.ShowFitClass(agendaEvent.sourceId))
                BusinessType.RELAX -> sendViewEvent(ViewEvent.ShowRelaxTurn)
                BusinessType.WORKS ->
                    if (!isHistoric) {
                        val idBooking = agendaEvent.sourceId
                        // Relies on works events carrying a WorksBooking type, the only place the
                        // room id comes from.
                        val idRoom =
                            (agendaEvent.agendaEventType as AgendaEventType.WorksBooking).roomId

                        // If the user status cannot be fetched, the room still opens, with
                        // UserStatus.Unknown.
                        sendViewEvent(
                            ViewEvent.ShowWorksRoom(
                                idRoom,
                                idBooking,
                                getUserStatusUseCase().getOrElse { UserStatus.Unknown },
                                agendaEvent
                            )
                        )
                    }
                else -> Unit
            }
        }
    }

    /**
     * Runs in its own coroutine, launched from the caller's coroutine. A failed tracking-link
     * lookup falls back to the plain order screen.
     */
    private fun handleLaundryItemClick(agendaEvent: AgendaEvent) {
        viewModelScope.launch {
            analyticsTracker.trackEvent(OrderHistoryListAnalyticEvent.ActionClickOrderDetail)
            val orderId = agendaEvent.sourceId
            logisticTrackingService.getTrackingLinkForOrder(orderId)
                .fold(
                    ifLeft = {
                        sendViewEvent(ViewEvent.ShowLaundryOrder(orderId))
                    },
                    ifRight = {
                        if (it.active && it.id != null) {
                            val trackingId = it.id
                            analyticsTracker.trackEvent(OrderHistoryListAnalyticEvent.ActionClickGoToOrderInformation)
                            sendViewEvent(ViewEvent.ShowLaundryOrderTracking(orderId, trackingId))
                        } else {
                            sendViewEvent(ViewEvent.ShowLaundryOrder(orderId))
                        }
                    }
                )
        }
    }

    fun handleEmptyButtonClicked() {
        analyticsTracker.trackEvent(AgendaAnalyticsEvent.ClickOnAgendaAddItem)
        viewModelScope.launch {
            sendViewEvent(ViewEvent.ShowAddServices)
        }
    }

    fun onRecommendationClick(globalCode: String) {
        viewModelScope.launch {
            // A match is found either through the first item's global code or through the
            // recommendation's own id. With no match, the tap does nothing.
            val recommendation = recommendations.find {
                it.recommendationItems?.firstOrNull()?.globalCode == globalCode ||
                        it.id == globalCode
            } ?: return@launch
            val globalProductCode = globalCode
            val codeRecommendationType = recommendation.recommendationType?.recommendationTypeCode
            // Each type navigates only when its data is there: a laundry product, a plan code or a
            // navigation type. Otherwise no event and no analytics are sent.
            if (codeRecommendationType == RecommendationTypes.PURCHASE.type) {
                val product = getLaundryProductByGlobalProductUseCase(
                    listOf(globalProductCode)
                )?.firstOrNull()
                product?.let {
                    // The checkout is prepared with the agenda recommendation id before the
                    // navigation event, so the next screen finds it ready.
                    LaundryCheckoutAgendaRecommendation().preNavigation(
                        it.copy(fromAgendaRecommendationId = globalProductCode)
                    )
                    sendViewEvent(ViewEvent.ShowRecommendation)
                    sendAnalyticsEventClickRecommendation(globalProductCode)
                }
            } else if (codeRecommendationType == RecommendationTypes.SUBSCRIPTION.type) {
                val planCode = recommendation.recommendationItems?.firstOrNull()?.code
                planCode?.let {
                    sendViewEvent(ViewEvent.ShowPlan(it))
                    sendAnalyticsEventClickRecommendation(globalProductCode)
                }
            } else if (codeRecommendationType == RecommendationTypes.FIT_CLASS.type) {
                recommendation.recommendationType?.navigationType?.let {
                    sendViewEvent(ViewEvent.ShowFit(it))
                    sendAnalyticsEventClickRecommendation(globalProductCode)
                }
            }
        }
    }

    /**
     * Matches only on the first item's global code. A recommendation found by its id alone
     * navigates, but sends no click event here unless the two values happen to be equal.
     */
    private fun sendAnalyticsEventClickRecommendation(id: String) {
        recommendations
            .filter { it.recommendationItems?.firstOrNull()?.globalCode == id }
            .find { true }?.recommendationItems?.firstOrNull()?.globalCode?.let { globalCode ->
                analyticsTracker.trackEvent(
                    RecommendationsAnalyticsEvent.ActionClickRecommendation(
                        com.eltetix.ui.recommendations.presentation.analytics.RecommendationTypes.RECOMMENDATION_TYPE_AGENDA,
                        globalCode
                    )
                )
            }
    }
}
