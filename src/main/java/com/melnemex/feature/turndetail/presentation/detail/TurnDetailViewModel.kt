/*
 * Loads the user's own turn for one business type and exposes it as a ViewState, while one-shot
 * ViewEvents drive navigation and the add-to-calendar prompt. Initialization first fetches my
 * turn. An instant turn then fetches my turn again in parallel with the customer waiting time,
 * combines both into Content, and afterwards merges the provider's current turn into that state. A
 * later turn becomes Content directly and, when just created, is followed by a calendar
 * suggestion. Click handlers read whatever Content is current, send events and record analytics,
 * and failures are reported to the error tracker under fixed keys.
 */
package com.melnemex.feature.turndetail.presentation.detail

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.fix
import arrow.core.identity
import arrow.core.left
import arrow.core.right
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.data.errors.TurnError
import com.melnemex.core.domain.model.beauty.BeautyCategory
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.turn.Turn
import com.melnemex.core.domain.repository.TurnRepository
import com.melnemex.feature.turndetail.data.analytics.TurnDetailEvents
import com.melnemex.feature.turndetail.domain.BookedDateToDayAndMonth
import com.melnemex.feature.turndetail.domain.BookedDateToRangeTime
import com.melnemex.feature.turndetail.domain.GetCustomerWaitingTimeForCurrentProvider
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class TurnDetailViewModel(
    private val turnRepository: TurnRepository,
    private val providerUserSession: ProviderUserSession,
    private val getCustomerWaitingTimeForCurrentProvider: GetCustomerWaitingTimeForCurrentProvider,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTrackerComponent: ErrorTrackerComponent,
    val params: TurnDetailViewModel.Params
) : JeffViewModel<TurnDetailViewModel.ViewState, TurnDetailViewModel.ViewEvents>(),
    BookedDateToDayAndMonth,
    BookedDateToRangeTime {

    /**
     * Navigation input: turnJustCreated and turnModified choose which analytics events fire, and
     * businessType scopes every repository call and event.
     */
    data class Params(
        val businessType: BusinessType,
        val turnJustCreated: Boolean,
        val turnModified: Boolean,
        val countryCode: String
    )

    // region Initialization
    override suspend fun getInitialViewState() = ViewState.Loading

    /**
     * Copied out of params once so the tracking helpers and repository calls below share the same
     * values.
     */
    private val businessType = params.businessType
    private val turnModified = params.turnModified
    private val countryCode = params.countryCode

    /**
     * Runs once after the initial Loading state, so the screen stays Loading until one of the
     * branches below replaces it.
     */
    override suspend fun extraInitializationSteps() {
        when (val myTurn = updateMyTurn()) {
            is Either.Left -> {
                errorTrackerComponent.trackError(NonStandardErrorEvent("TURN_DETAIL_ERROR_GETTING_MY_TURN"))
                updateViewState { ViewState.ErrorGettingMyTurn }
            }
            is Either.Right -> {
                val turn = myTurn.b
                val bookedDate = turn.bookedDate
                val type = turn.type
                // Four paths follow. When the turn was not just created, a view event is tracked,
                // then an instant turn goes to the parallel fetch and any other turn shows
                // Content. When it was just created, the matching generated-for-now or
                // generated-for-later event is tracked first, and only the later case also
                // suggests adding the turn to the calendar.
                if (!params.turnJustCreated) {
                    eventTracker.trackEvent(TurnDetailEvents.NavigationViewMyTurn(businessType))
                    if (isTurnForNow(type)) {
                        fetchMyTurnAndCustomerWaitingTaskAndUpdateCurrentTurn()
                    } else {
                        updateViewState { ViewState.Content(myTurn = turn, isAtHome = isAtHome(turn)) }
                    }
                } else {
                    if (isTurnForNow(type)) {
                        trackNavigationViewTurnSuccessfullyGeneratedForNow()
                        fetchMyTurnAndCustomerWaitingTaskAndUpdateCurrentTurn()
                    } else {
                        trackNavigationViewTurnSuccessfullyGeneratedForLater(bookedDate!!)
                        updateViewState { ViewState.Content(myTurn = turn, isAtHome = isAtHome(turn)) }
                        // The calendar suggestion is sent after Content is set, so
                        // handleOnAddToCalendar can find the turn in the view state when the user
                        // accepts.
                        sendViewEvent(ViewEvents.SuggestAddToCalendar)
                        eventTracker.trackEvent(
                            TurnDetailEvents.ActionViewAddToCalendar(
                                businessType = businessType,
                                country = countryCode
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only Turn.Type.INSTANT counts as now; every other type takes the later, booked-date path.
     */
    private fun isTurnForNow(type: Turn.Type) = type == Turn.Type.INSTANT

    private fun trackNavigationViewTurnSuccessfullyGeneratedForNow() {
        // Uses the device clock at tracking time rather than the turn's booked date, so a turn
        // created on 7 March is logged as "07/03".
        val dayAndMonth = DateTime.now().toString("dd/MM")
        if (turnModified) {
            eventTracker.trackEvent(
                TurnDetailEvents.NavigationViewTurnSuccessfullyGeneratedForNowModified(
                    businessType = businessType,
                    providerCode = getProviderCode(),
                    dayAndMonth = dayAndMonth,
                    country = countryCode
                )
            )
        } else {
            eventTracker.trackEvent(
                TurnDetailEvents.NavigationViewTurnSuccessfullyGeneratedForNowNew(
                    businessType = businessType,
                    providerCode = getProviderCode(),
                    dayAndMonth = dayAndMonth,
                    country = countryCode
                )
            )
        }
    }

    /**
     * rangeTime and dayAndMonth are derived from the booked date string through the toRangeTime
     * and toDayAndMonth extensions this class gains by implementing BookedDateToRangeTime and
     * BookedDateToDayAndMonth.
     */
    private fun trackNavigationViewTurnSuccessfullyGeneratedForLater(bookedDate: String) {
        if (turnModified) {
            eventTracker.trackEvent(
                TurnDetailEvents.NavigationViewTurnSuccessfullyGeneratedForLaterModified(
                    businessType = businessType,
                    providerCode = getProviderCode(),
                    rangeTime = bookedDate.toRangeTime(),
                    dayAndMonth = bookedDate.toDayAndMonth(),
                    country = countryCode
                )
            )
        } else {
            eventTracker.trackEvent(
                TurnDetailEvents.NavigationViewTurnSuccessfullyGeneratedForLaterNew(
                    businessType = businessType,
                    providerCode = getProviderCode(),
                    rangeTime = bookedDate.toRangeTime(),
                    dayAndMonth = bookedDate.toDayAndMonth(),
                    country = countryCode
                )
            )
        }
    }

    /**
     * coroutineScope suspends until both async tasks finish, so the combined state and the
     * current-turn lookup always see both results.
     */
    private suspend fun fetchMyTurnAndCustomerWaitingTaskAndUpdateCurrentTurn() {
        coroutineScope {
            val myTurnTask = async { updateMyTurn() }
            val customerWaitingTimeTask = async { updateCustomerWaitingTime() }

            // Both results must be successful to build the content; otherwise the first error wins
            when (
                val result = Either.applicative<ViewState>()
                    .map(myTurnTask.await(), customerWaitingTimeTask.await()) { (myTurn, waitingTime) ->
                        ViewState.Content(myTurn = myTurn, isAtHome = isAtHome(myTurn), waitingTime = waitingTime)
                    }.fix()
            ) {
                is Either.Right -> updateViewState { result.b }
                is Either.Left -> {
                    // Each error state is reported under its own key before it replaces the view
                    // state; other states are not tracked.
                    when (result.a) {
                        ViewState.ErrorGettingMyTurn -> errorTrackerComponent
                            .trackError(NonStandardErrorEvent("TURN_DETAIL_ERROR_GETTING_MY_TURN"))
                        ViewState.ErrorNoProvider -> errorTrackerComponent.trackError(
                            NonStandardErrorEvent("TURN_DETAIL_ERROR_NO_PROVIDER")
                        )
                        ViewState.ErrorGettingWaitingTime -> errorTrackerComponent
                            .trackError(NonStandardErrorEvent("TURN_DETAIL_ERROR_GETTING_CUSTOMER_WAITING_TIME"))
                        else -> Unit
                    }
                    updateViewState { result.a }
                }
            }
            // Runs after either outcome of the combine, so a successful current-turn lookup can
            // turn an error state back into Content that holds only currentTurn.
            updateCurrentTurn()
        }
    }

    /**
     * Any repository error, or no turn at all, is collapsed into ErrorGettingMyTurn, so the error
     * detail is dropped.
     */
    private suspend fun updateMyTurn(): Either<ViewState.ErrorGettingMyTurn, Turn> =
        when (val myTurn = turnRepository.getMyTurn(businessType)) {
            is Either.Right -> myTurn.b?.right() ?: ViewState.ErrorGettingMyTurn.left()
            is Either.Left -> (ViewState.ErrorGettingMyTurn).left()
        }

    /**
     * A null waiting time is a success and passes through as Right(null); only a failure of the
     * use case becomes ErrorGettingWaitingTime.
     */
    private suspend fun updateCustomerWaitingTime(): Either<ViewState, Int?> =
        when (val customerWaitingTime = getCustomerWaitingTimeForCurrentProvider()) {
            is Either.Right -> customerWaitingTime.b.right()
            is Either.Left -> ViewState.ErrorGettingWaitingTime.left()
        }

    /**
     * Looks up the selected provider's current turn and merges it into the view state without
     * discarding a loaded myTurn or waiting time.
     */
    private suspend fun updateCurrentTurn() {
        val selectedProvider = providerUserSession.getSelectedProvider()
        val provider = when (selectedProvider) {
            is Either.Left -> {
                errorTrackerComponent.trackError(NonStandardErrorEvent("TURN_DETAIL_ERROR_NO_PROVIDER"))
                // Without a selected provider the error is tracked and the view state is left
                // exactly as it was.
                return
            }
            is Either.Right -> selectedProvider.b
        }
        when (val currentTurn = turnRepository.getCurrentTurn(provider.id, businessType)) {
            is Either.Right -> {
                updateViewState {
                    // Existing Content keeps myTurn, isAtHome and waitingTime and only gains
                    // currentTurn; any other state is replaced by a fresh Content whose other
                    // fields take their defaults.
                    when (this) {
                        is ViewState.Content -> {
                            copy(currentTurn = currentTurn.b)
                        }
                        else -> ViewState.Content(currentTurn = currentTurn.b)
                    }
                }
            }
            is Either.Left -> {
                // TurnNotFoundException leaves the state untouched and tracks nothing, whereas any
                // other error replaces the whole state, including loaded Content, with
                // ErrorGettingCurrentTurn.
                when (currentTurn.a) {
                    TurnError.TurnNotFoundException -> {
                        return
                    }
                    else -> updateViewState {
                        errorTrackerComponent.trackError(NonStandardErrorEvent("TURN_DETAIL_ERROR_GETTING_CURRENT_TURN"))
                        ViewState.ErrorGettingCurrentTurn
                    }
                }
            }
        }
    }
    // endregion

    // region Interactions
    fun handleCloseClicked() {
        // sendViewEvent is called inside a launched coroutine, while the analytics call runs at
        // once on the caller's thread, so it is recorded even before the event is delivered.
        viewModelScope.launch { sendViewEvent(ViewEvents.CloseClicked) }
        eventTracker.trackEvent(
            TurnDetailEvents.ActionClickGoingBackToVerticalHome(
                businessType = businessType
            )
        )
    }

    fun handleGoClicked() {
        viewModelScope.launch {
            // GoClicked is sent only when the state is Content and myTurn has a non-null
            // providerAddress; otherwise no event is sent, though the click is still tracked.
            viewState.let { it as? ViewState.Content }?.myTurn?.providerAddress?.let { address ->
                sendViewEvent(ViewEvents.GoClicked(address))
            }
        }
        eventTracker.trackEvent(
            TurnDetailEvents.ActionClickGoToJeffStore(businessType = businessType)
        )
    }

    fun handleModifyTurnClicked() {
        viewModelScope.launch { sendViewEvent(ViewEvents.ModifyTurnClicked) }
        eventTracker.trackEvent(
            TurnDetailEvents.ActionClickModifyService(
                businessType = businessType
            )
        )
    }

    fun handleCancelClicked() {
        viewModelScope.launch {
            // CancelClicked needs a loaded myTurn; in Loading or an error state the click is only
            // tracked.
            viewState.let { it as? ViewState.Content }?.myTurn?.let { turn ->
                sendViewEvent(ViewEvents.CancelClicked(turn))
            }
        }
        eventTracker.trackEvent(
            TurnDetailEvents.ActionClickCancelTurn(businessType = businessType)
        )
    }
    // endregion

    // region Verifications
    fun checkIfMyTurnWasCancelled() {
        // Both a successful response with no turn and any repository error are reported to the
        // view as TurnWasCanceled.
        viewModelScope.launch {
            when (val myTurn = turnRepository.getMyTurn(businessType)) {
                is Either.Right -> if (myTurn.b == null) sendViewEvent(ViewEvents.TurnWasCanceled)
                is Either.Left -> sendViewEvent(ViewEvents.TurnWasCanceled)
            }
        }
    }
    /* endregion */

    /* region Add to calendar**/

    fun handleOnAddToCalendar() {
        viewModelScope.launch {
            try {
                // A missing Content or myTurn throws here and is caught below, so neither the
                // click event nor AddToCalendar is sent; only an error is tracked, under the
                // current-turn key.
                val turn = (viewState as? ViewState.Content)?.myTurn
                    ?: throw IllegalArgumentException()
                eventTracker.trackEvent(
                    TurnDetailEvents.ActionClickAddToCalendar(
                        businessType = businessType,
                        country = countryCode,
                        providerCode = getProviderCode()
                    )
                )
                sendViewEvent(ViewEvents.AddToCalendar(turn))
            } catch (ex: IllegalArgumentException) {
                errorTrackerComponent.trackError(NonStandardErrorEvent("TURN_DETAIL_ERROR_GETTING_CURRENT_TURN"))
            }
        }
    }

    /**
     * Only records the dismissal; the view state and events are not touched.
     */
    fun handleOnDismissCalendar() {
        viewModelScope.launch {
            eventTracker.trackEvent(
                TurnDetailEvents.ActionClickDismissAddToCalendar(
                    businessType = businessType,
                    country = countryCode,
                    providerCode = getProviderCode()
                )
            )
        }
    }
    /* endregion */

    // region Helpers
    private fun isAtHome(turn: Turn) =
        turn.reservations?.any { it.productCategory == BeautyCategory.AT_HOME.name } ?: false

    /**
     * A failed provider lookup folds to null, so events then carry an empty provider code instead
     * of failing.
     */
    private fun getProviderCode() =
        providerUserSession.getSelectedProvider().fold({ null }, ::identity)?.code.orEmpty()

    /**
     * The screen state is Loading first and then one error object or Content; the error objects
     * are also used as the Left values of the fetch helpers above.
     */
    sealed class ViewState {
        object Loading : ViewState()

        object ErrorNoProvider : ViewState()

        object ErrorGettingMyTurn : ViewState()

        object ErrorGettingCurrentTurn : ViewState()

        object ErrorGettingWaitingTime : ViewState()

        // Every field has a default so updateCurrentTurn can build Content from the current turn
        // alone when no other data has been loaded.
        data class Content(
            val myTurn: Turn? = null,
            val currentTurn: Turn? = null,
            val isAtHome: Boolean = false,
            val waitingTime: Int? = null
        ) : ViewState()
    }

    /**
     * One-shot signals to the view, sent through sendViewEvent rather than stored in the view
     * state.
     */
    sealed class ViewEvents {
        object TurnWasCanceled : ViewEvents()

        object CloseClicked : ViewEvents()

        object SuggestAddToCalendar : ViewEvents()

        data class GoClicked(val providerAddress: String) : ViewEvents()

        object ModifyTurnClicked : ViewEvents()

        data class CancelClicked(val myTurn: Turn) : ViewEvents()

        data class AddToCalendar(val turn: Turn) : ViewEvents()
    }
    // endregion
}
