/*
 * Builds TurnScheduledViewModel from a new session, the real timetable use cases over a fake
 * timetable repository, a RecordingTurnRepository and trackers that drop everything, for hub-1 and
 * customer-1. Each view model is initialised and the main looper idled, so its Content state with
 * the day tabs is ready. confirm sets the booked date, clicks confirm, idles and collects the
 * first two view events; tests then check which repository call the recorder logged. The last test
 * calls the filtering use case directly with a fixed time.
 */
package com.melnemex.feature.turnscheduled

import android.app.Application
import android.os.Looper
import arrow.core.Either
import com.melnemex.core.analytics.error.ErrorEvent
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.errors.TurnError
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.core.domain.repository.ProviderTimetableRepository
import com.melnemex.feature.RecordingTurnRepository
import com.melnemex.feature.turnscheduled.data.session.DefaultTurnScheduledSession
import com.melnemex.feature.turnscheduled.domain.usecase.GetProviderTimetablesFilteredUseCase
import com.melnemex.feature.turnscheduled.domain.usecase.GetProviderTimetablesUseCaseByRange
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledViewModel
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledViewModel.ViewEvents
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledViewModel.ViewState
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Taking a turn at a hub (jobs J4, J7, K4): which call books it, what an at-home relax turn needs
 * first, how a closed hub is told apart, and which slots are still offered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TurnSchedulingTest {

    private val tracker = object : AnalyticsTrackerComponent {
        override fun <E : AnalyticsEvent> trackEvent(event: E) {}
    }
    private val errorTracker = object : ErrorTrackerComponent {
        override fun <E : ErrorEvent> trackError(event: E) {}
    }
    /**
     * Weekly timetables are empty; a range gives one slot on its start day.
     */
    private val timetables = object : ProviderTimetableRepository {
        override suspend fun getTimetablesByWeek(providerId: String) = Either.Right(emptyList<ProviderTimetable>())
        override suspend fun getTimetablesByRange(providerId: String, startDate: String, endDate: String): Either<Throwable, List<ProviderTimetable>> {
            yield() // a network answer arrives after the screen has started its view model
            return Either.Right(listOf(ProviderTimetable(startDate, listOf("09:00-10:00"))))
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Defaults to a new BEAUTY turn at the hub; each flag leads to another branch of the confirm
     * flow.
     */
    private fun viewModel(
        turns: RecordingTurnRepository,
        businessType: BusinessType = BusinessType.BEAUTY,
        modifyingTurn: Boolean = false,
        relaxAtHome: Boolean = false,
    ) = TurnScheduledViewModel(
        DefaultTurnScheduledSession(),
        GetProviderTimetablesUseCaseByRange(timetables),
        GetProviderTimetablesFilteredUseCase(),
        turns,
        tracker,
        errorTracker,
        TurnScheduledViewModel.Params(businessType, "hub-1", "HUB1", "customer-1", modifyingTurn, relaxAtHome = relaxAtHome)
    ).also {
        it.init()
        // Because the fake timetable call yields, the load finishes only once the main looper is
        // idled, before the state is read.
        idle()
    }

    /** Confirms the chosen slot and returns the events the screen gets (BtnClicked, then the outcome). */
    private fun TurnScheduledViewModel.confirm(bookedDate: String?): List<ViewEvents> {
        onBookedDateUpdated(bookedDate)
        handleBtnConfirmTurnClicked()
        idle()
        // take(2) waits for exactly two events, and the timeout fails the test if fewer arrive.
        return runBlocking { withTimeout(1_000) { viewEvents.take(2).toList() } }
    }

    @Test
    fun `a new turn is booked for the chosen slot and the turn detail opens`() {
        val turns = RecordingTurnRepository()
        val viewModel = viewModel(turns)

        val tabs = (viewModel.viewState as ViewState.Content).dates
        // A new turn offers seven day tabs, the first one today.
        assertEquals(7, tabs.size)
        assertEquals(LocalDate.now(), tabs.first())

        val events = viewModel.confirm("2026-12-17 10:00")
        // createTurn gets the chosen date as given and no address, which prints as null.
        assertEquals(listOf("create customer-1 hub-1 2026-12-17 10:00 null"), turns.calls)
        // false in NavigateToTurnDetail marks a new turn; changing a turn gives true.
        assertEquals(listOf(ViewEvents.BtnClicked, ViewEvents.NavigateToTurnDetail(false)), events)
    }

    @Test
    fun `changing a turn moves the existing one instead of booking another`() {
        val turns = RecordingTurnRepository()
        // With modifyingTurn set, confirming with a null date calls modifyTurn with the business
        // type and that null, and creates nothing.
        val events = viewModel(turns, modifyingTurn = true).confirm(null)

        assertEquals(listOf("modify BEAUTY null"), turns.calls)
        assertEquals(ViewEvents.NavigateToTurnDetail(true), events.last())
    }

    @Test
    fun `an at-home relax turn starts tomorrow and first asks for the phone and address`() {
        val turns = RecordingTurnRepository()
        val viewModel = viewModel(turns, businessType = BusinessType.RELAX, relaxAtHome = true)

        val tabs = (viewModel.viewState as ViewState.Content).dates
        // At home the tabs start tomorrow and offer one day fewer: six instead of seven.
        assertEquals(6, tabs.size)
        assertEquals(LocalDate.now().plusDays(1), tabs.first())

        val events = viewModel.confirm("2026-12-17 10:00")
        // Without an address nothing is booked, and the screen is sent to ask for the phone.
        assertEquals(emptyList<String>(), turns.calls)
        assertEquals(ViewEvents.NavigateToAskPhone(BusinessType.RELAX), events.last())

        // With the address set, the same confirm books the turn, and the address ends the create
        // line.
        viewModel.onAddressUpdated("Main street 1")
        assertEquals(ViewEvents.NavigateToTurnDetail(false), viewModel.confirm("2026-12-17 10:00").last())
        assertEquals(listOf("create customer-1 hub-1 2026-12-17 10:00 Main street 1"), turns.calls)
    }

    @Test
    fun `a hub closed at that hour is told apart from other failures`() {
        val closed = RecordingTurnRepository(answer = Either.Left(TurnError.WorkingHourException))
        // WorkingHourException when booking maps to its own event.
        assertEquals(ViewEvents.ErrorCreatingNewTurnByWorkingHour, viewModel(closed).confirm("2026-12-17 22:00").last())

        val failing = RecordingTurnRepository(answer = Either.Left(TurnError.ProviderNotFoundException))
        // ProviderNotFoundException, here on the modify path, gives the general error event.
        assertEquals(ViewEvents.ErrorCreatingNewTurn, viewModel(failing, modifyingTurn = true).confirm(null).last())
    }

    @Test
    fun `only slots that have not ended yet are offered, the one under way first`() {
        val day = ProviderTimetable("2026-01-10", listOf("09:00-10:00", "10:00-11:00", "11:00-12:00"))
        // At 10:30 the slot that ended at 10:00 is dropped, the one running from 10:00 to 11:00 is
        // kept first, and the later one follows.
        val offered = GetProviderTimetablesFilteredUseCase()(listOf(day), LocalDateTime(2026, 1, 10, 10, 30))

        assertEquals(listOf(ProviderTimetable("2026-01-10", listOf("10:00-11:00", "11:00-12:00"))), offered)
    }
}
