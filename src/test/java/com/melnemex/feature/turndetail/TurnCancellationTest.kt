/*
 * Builds TurnCancellationMainViewModel over a RecordingTurnRepository and trackers that drop
 * everything, for a RELAX turn with id turn-1, and runs init and idles the main looper before a
 * test acts. Ticking reasons updates the Content state's flag; the cancel click sends the ticked
 * categories and the comment through cancelTurn, and the answer decides between a success event
 * and one of two error states.
 */
package com.melnemex.feature.turndetail

import android.app.Application
import android.os.Looper
import arrow.core.Either
import com.melnemex.core.analytics.error.ErrorEvent
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.errors.TurnError
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.feature.RecordingTurnRepository
import com.melnemex.feature.turndetail.domain.TurnCancellationCategory
import com.melnemex.feature.turndetail.presentation.cancellation.main.TurnCancellationMainViewModel
import com.melnemex.feature.turndetail.presentation.cancellation.main.TurnCancellationMainViewModel.ViewEvents
import com.melnemex.feature.turndetail.presentation.cancellation.main.TurnCancellationMainViewModel.ViewState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Cancelling my turn with a reason (job J8): what is sent, and how a turn already being attended
 * is told apart from other failures.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TurnCancellationTest {

    private val tracker = object : AnalyticsTrackerComponent {
        override fun <E : AnalyticsEvent> trackEvent(event: E) {}
    }
    private val errorTracker = object : ErrorTrackerComponent {
        override fun <E : ErrorEvent> trackError(event: E) {}
    }

    /**
     * Runs everything queued on the main looper so that posted work finishes before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun viewModel(turns: RecordingTurnRepository) = TurnCancellationMainViewModel(
        turns, tracker, errorTracker, TurnCancellationMainViewModel.Params(BusinessType.RELAX, "turn-1")
    ).also {
        // init has to run before any click; idling lets its first state arrive.
        it.init()
        idle()
    }

    @Test
    fun `the ticked reasons and the comment are sent for my turn`() {
        val turns = RecordingTurnRepository()
        val viewModel = viewModel(turns)
        assertFalse((viewModel.viewState as ViewState.Content).isThereAnyCheckBoxChecked)

        // TOO_FAR stays ticked while WAITING_TIME is ticked and then unticked, so only TOO_FAR is
        // sent.
        viewModel.updateCheckBoxesChecked(TurnCancellationCategory.TOO_FAR, true)
        viewModel.updateCheckBoxesChecked(TurnCancellationCategory.WAITING_TIME, true)
        viewModel.updateCheckBoxesChecked(TurnCancellationCategory.WAITING_TIME, false)
        assertTrue((viewModel.viewState as ViewState.Content).isThereAnyCheckBoxChecked)

        viewModel.handleCancelTurnClicked("too far away")
        idle()

        assertEquals(listOf("cancel turn-1 [TOO_FAR] too far away"), turns.calls)
        // The timeout fails the test instead of hanging when no event arrives.
        assertEquals(ViewEvents.TurnCancelledSuccess, runBlocking { withTimeout(1_000) { viewModel.viewEvents.first() } })
    }

    @Test
    fun `a turn already being attended can't be cancelled and says so`() {
        // TurnStatusInProgressException gets its own state, while any other failure, such as
        // TurnNotFoundException, gets the general one.
        val attended = viewModel(RecordingTurnRepository(answer = Either.Left(TurnError.TurnStatusInProgressException)))
        attended.handleCancelTurnClicked("")
        idle()
        assertEquals(ViewState.ErrorCancellingMyTurnAttended, attended.viewState)

        val failing = viewModel(RecordingTurnRepository(answer = Either.Left(TurnError.TurnNotFoundException)))
        failing.handleCancelTurnClicked("")
        idle()
        assertEquals(ViewState.ErrorCancellingMyTurn, failing.viewState)
    }
}
