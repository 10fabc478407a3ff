/*
 * Runs a screen for choosing and booking a date with a provider. On creation it records a view
 * event, copies the screen parameters into the shared TurnScheduledSession and loads the
 * provider's timetables for a range of days. The timetables are filtered against the current time
 * and stored in the session, and the state becomes Content with one date per tab, or Error if
 * loading fails. The screen then fills in the booked date and address through the update methods.
 * Confirming either modifies or creates a turn through TurnRepository and reports the outcome as
 * one-off view events.
 */
package com.melnemex.feature.turnscheduled.presentation

import androidx.lifecycle.viewModelScope

import arrow.core.Either
import arrow.core.extensions.list.foldable.exists

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.errors.TurnError
import com.melnemex.core.domain.model.beauty.BeautyCategory.AT_HOME
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.BusinessType.BEAUTY
import com.melnemex.core.domain.model.misc.BusinessType.RELAX
import com.melnemex.core.domain.repository.TurnRepository
import com.melnemex.feature.turnscheduled.domain.session.TurnScheduledSession
import com.melnemex.feature.turnscheduled.domain.usecase.GetProviderTimetablesFilteredUseCase
import com.melnemex.feature.turnscheduled.domain.usecase.GetProviderTimetablesUseCaseByRange
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledViewModel.ViewEvents
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledViewModel.ViewEvents.BtnClicked
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledViewModel.ViewEvents.ErrorCreatingNewTurn
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledViewModel.ViewEvents.ErrorCreatingNewTurnByWorkingHour
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledViewModel.ViewEvents.NavigateToAskPhone
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledViewModel.ViewEvents.NavigateToTurnDetail
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledViewModel.ViewState
import com.melnemex.feature.turnscheduled.presentation.data.analytics.TurnScheduledEvents
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel

import kotlinx.coroutines.launch

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class TurnScheduledViewModel(
    private val turnScheduledSession: TurnScheduledSession,
    private val getProviderTimetablesUseCaseByRange: GetProviderTimetablesUseCaseByRange,
    private val getProviderTimetablesFilteredUseCase: GetProviderTimetablesFilteredUseCase,
    private val turnRepository: TurnRepository,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val errorTrackerComponent: ErrorTrackerComponent,
    val params: Params
) : JeffViewModel<ViewState, ViewEvents>() {

    private val businessType = params.businessType
    private val providerId = params.providerId
    private val providerCode = params.providerCode
    private val customerId = params.customerId
    private val modifyingTurn = params.modifyingTurn

    /**
     * Besides the values copied into fields, serviceList and relaxAtHome decide isAtHome, and
     * serviceList is also sent when a new turn is created.
     */
    data class Params(
        val businessType: BusinessType,
        val providerId: String,
        val providerCode: String,
        val customerId: String,
        val modifyingTurn: Boolean,
        val serviceList: List<BeautyProduct> = emptyList(),
        val relaxAtHome: Boolean
    )

    sealed class ViewState {
        data class Loading(
            val isAtHome: Boolean = false
        ) : ViewState()

        /**
         * bookedDate and address start as null and are set only through onBookedDateUpdated and
         * onAddressUpdated; both are read when the turn is created or modified.
         */
        data class Content(
            val dates: List<LocalDate>,
            val bookedDate: String? = null,
            val isAtHome: Boolean = false,
            val address: String? = null
        ) : ViewState()

        object Error : ViewState()
    }

    /**
     * One-off signals to the screen, as opposed to ViewState, which describes what is currently
     * shown.
     */
    sealed class ViewEvents {
        object ErrorCreatingNewTurn : ViewEvents()
        object ErrorCreatingNewTurnByWorkingHour : ViewEvents()
        data class NavigateToTurnDetail(val turnModified: Boolean) : ViewEvents()
        data class NavigateToAskPhone(val businessType: BusinessType) : ViewEvents()
        object BtnClicked : ViewEvents()
    }

    init {
        analyticsTrackerComponent.trackEvent(
            TurnScheduledEvents.NavigationViewAvailability(
                businessType,
                providerCode
            )
        )
        // The session keeps these values for the rest of the flow; turnModified is read back when
        // navigating to the turn detail.
        turnScheduledSession.let {
            it.businessType = businessType
            it.providerId = providerId
            it.customerId = customerId
            it.turnModified = modifyingTurn
        }
        fetchProviderTimetables()
    }

    //region Initial state
    override suspend fun getInitialViewState(): ViewState.Loading =
        ViewState.Loading(isAtHome())
    //endregion

    //region Internal
    private fun fetchProviderTimetables() {
        viewModelScope.launch {
            // The range ends on the same day whether or not the visit is at home: 0 + 7 = 7 days
            // ahead normally, and 1 + 6 = 7 days ahead at home.
            when (val result = getProviderTimetablesUseCaseByRange(
                providerId,
                startingDate.toString(),
                startingDate.plusDays(numberOfTabs).toString()
            )) {
                is Either.Right -> {
                    // The use case receives the current time along with the loaded timetables, and
                    // its result is what is stored in the session.
                    val providerTimetables =
                        getProviderTimetablesFilteredUseCase(result.b, LocalDateTime.now())
                    turnScheduledSession.providerTimetables = providerTimetables

                    // The tabs exclude the range's end date: normally today through today + 6 (7
                    // tabs), at home tomorrow through today + 6 (6 tabs).
                    val calendarTabs = (0 until numberOfTabs).map { startingDate.plusDays(it) }

                    updateViewState {
                        ViewState.Content(
                            dates = calendarTabs,
                            isAtHome = isAtHome()
                        )
                    }
                }

                is Either.Left -> {
                    // The error value is turned into a plain Exception carrying only its text,
                    // then the screen shows the Error state.
                    errorTrackerComponent.trackError(Exception(result.a.toString()))
                    updateViewState { ViewState.Error }
                }
            }
        }
    }
    //endregion

    //region External
    fun onBookedDateUpdated(bookedDate: String?) {
        // Requires the Content state; calling it while still Loading or in Error fails the cast.
        updateViewState { (viewState as ViewState.Content).copy(bookedDate = bookedDate) }
    }

    fun handleBtnConfirmTurnClicked() {
        viewModelScope.launch {
            analyticsTrackerComponent.trackEvent(TurnScheduledEvents.ActionClickConfirmService(businessType))
            // BtnClicked is sent before the repository call starts, so the screen can react
            // immediately.
            sendViewEvent(BtnClicked)

            if (modifyingTurn) {
                modifyTurn()
            } else {
                val address = (viewState as ViewState.Content).address

                // An at-home booking with no address yet goes to the phone screen instead of
                // creating the turn. Only new turns take this path, because modification never
                // looks at the address.
                if (isAtHome() && address == null) {
                    sendViewEvent(NavigateToAskPhone(businessType))
                } else {
                    createTurn()
                }
            }
        }
    }

    /**
     * Sends only the business type and the booked date from the current Content state, then maps
     * the result to a navigation or error event.
     */
    private suspend fun modifyTurn() {
        when (val modifyTurnResult =
            turnRepository.modifyTurn(businessType, (viewState as ViewState.Content).bookedDate)) {
            is Either.Right -> {
                sendViewEvent(NavigateToTurnDetail(turnScheduledSession.turnModified))
            }
            is Either.Left -> {
                // Only WorkingHourException gets its own event and tracking key; every other error
                // falls back to the generic error event.
                if (modifyTurnResult.a == TurnError.WorkingHourException) {
                    errorTrackerComponent.trackError(NonStandardErrorEvent("TURN_SCHEDULED_ERROR_CREATING_NEW_TURN_BY_WORKING_HOUR"))
                    sendViewEvent(ErrorCreatingNewTurnByWorkingHour)
                } else {
                    errorTrackerComponent.trackError(NonStandardErrorEvent("TURN_SCHEDULED_ERROR_CREATING_NEW_TURN"))
                    sendViewEvent(ErrorCreatingNewTurn)
                }
            }
        }
    }

    /**
     * Sends the customer, provider, booked date, selected services and address. A null booked date
     * or address is passed through unchanged.
     */
    private suspend fun createTurn() {
        when (val createTurnResult =
            turnRepository.createTurn(
                customerId,
                providerId,
                (viewState as ViewState.Content).bookedDate,
                params.serviceList,
                (viewState as ViewState.Content).address
            )) {
            is Either.Right -> {
                // turnModified was set from modifyingTurn during init, so on this path it carries
                // that same value unless the session was changed elsewhere.
                sendViewEvent(NavigateToTurnDetail(turnScheduledSession.turnModified))
            }
            is Either.Left -> {
                if (createTurnResult.a == TurnError.WorkingHourException) {
                    errorTrackerComponent.trackError(NonStandardErrorEvent("TURN_SCHEDULED_ERROR_CREATING_NEW_TURN_BY_WORKING_HOUR"))
                    sendViewEvent(ErrorCreatingNewTurnByWorkingHour)
                } else {
                    errorTrackerComponent.trackError(NonStandardErrorEvent("TURN_SCHEDULED_ERROR_CREATING_NEW_TURN"))
                    sendViewEvent(ErrorCreatingNewTurn)
                }
            }
        }
    }

    /**
     * Like onBookedDateUpdated, this requires the Content state.
     */
    fun onAddressUpdated(address: String?) {
        updateViewState { (viewState as ViewState.Content).copy(address = address) }
    }
    //endregion

    //region Private
    internal fun isAtHome() =
        (businessType == BEAUTY && params.serviceList.exists { it.category == AT_HOME }) or
                (businessType == RELAX && params.relaxAtHome)

    /**
     * At home counts as beauty services with at least one AT_HOME product, or a relax booking
     * flagged relaxAtHome; those bookings get one tab fewer.
     */
    private val numberOfTabs: Int
        get() = if (isAtHome()) (DEFAULT_NUMBER_OF_TABS - 1) else DEFAULT_NUMBER_OF_TABS

    /**
     * At-home bookings start tomorrow, so today is never offered as a tab for them.
     */
    private val startingDate
        get() =
            if (isAtHome()) LocalDate.now().plusDays(1) else LocalDate.now()
    //endregion

    companion object {
        // Tab count for visits that are not at home; at-home bookings use one fewer.
        const val DEFAULT_NUMBER_OF_TABS = 7
    }
}
