/*
 * Tests the room-cancel screen's reasons and the dialog that follows each backend answer. The
 * viewModel factory builds RoomCancelViewModel with the cancel options from WorksDomainModule and
 * a cancel use case that returns the given Either. It also passes 24 prior hours and a silent
 * tracker, then runs init and drains the main looper. confirmAndGetEvent presses confirm, drains
 * the looper again and returns the first view event, so each backend answer is checked on its own
 * fresh view model.
 */
package com.melnemex.works.presentation.room_cancel

import android.app.Application
import android.os.Looper
import arrow.core.Either
import com.melnemex.core.analytics.v2.AnalyticsEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.works.di.WorksDomainModule
import com.melnemex.works.domain.model.CancelOption
import com.melnemex.works.domain.usecase.CancelRoomBookingUseCase
import com.melnemex.works.domain.usecase.GetCancelPriorHoursUseCase
import com.melnemex.works.presentation.room_cancel.RoomCancelViewModel.ViewEvent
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
 * Cancelling a room booking (job M7): reasons, and what each answer of the backend shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomCancelViewModelTest {

    private val tracker = object : AnalyticsTrackerComponent {
        override fun <E : AnalyticsEvent> trackEvent(event: E) {}
    }

    private fun viewModel(cancelResult: Either<NetworkException, Unit>) = RoomCancelViewModel(
        bookingId = "booking-1",
        roomBookingDate = null,
        getCancelOptionsUseCase = WorksDomainModule().provideGetCancelOptionsUseCase(),
        cancelRoomUseCase = object : CancelRoomBookingUseCase {
            // The booking id is ignored; every call returns the result the test chose.
            override suspend fun invoke(bookingId: String) = cancelResult
        },
        getCancelPriorHoursUseCase = object : GetCancelPriorHoursUseCase {
            // This 24 is the value expected inside ShowRoomBookingCancelNotAvailableDialog(24).
            override suspend fun invoke(): Either<*, Int> = Either.Right(24)
        },
        analyticsTrackerComponent = tracker,
    ).also {
        // init loads its data through work queued on the main looper, and idle() runs it before
        // any test reads the state.
        it.init()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun RoomCancelViewModel.confirmAndGetEvent(): ViewEvent {
        handleOnConfirmClicked()
        idle()
        // The 1000 ms timeout turns a missing event into a failure instead of a hang.
        return runBlocking { withTimeout(1_000) { viewEvents.first() } }
    }

    @Test
    fun `confirm is enabled only while at least one reason is ticked`() {
        val viewModel = viewModel(Either.Right(Unit))
        // Four selectable options are shown, none ticked yet, so confirm starts disabled.
        assertEquals(4, viewModel.viewState.getSelectableOptions().size)
        assertFalse(viewModel.viewState.isPrimaryEnabled())

        viewModel.handleOnCheckBoxClicked(CancelOption.BookingError)
        assertTrue(viewModel.viewState.isPrimaryEnabled())

        // A second click on the same option unticks it, and with nothing ticked confirm is
        // disabled again.
        viewModel.handleOnCheckBoxClicked(CancelOption.BookingError)
        assertFalse(viewModel.viewState.isPrimaryEnabled())
    }

    @Test
    fun `the backend answer decides the dialog`() {
        assertEquals(ViewEvent.ShowSuccessDialog, viewModel(Either.Right(Unit)).confirmAndGetEvent())
        assertEquals(
            ViewEvent.ShowRoomBookingCancelNotAvailableDialog(24),
            viewModel(
                Either.Left(NetworkException.ServerError(409, "Conflict", "com.example.booking.CancelBookingAfterLimitException"))
            ).confirmAndGetEvent()
        )
        // The two failures differ in both status and exception name: the 409 with a
        // CancelBookingAfterLimitException name gives the limit dialog with 24 hours, and this 500
        // gives the generic error dialog.
        assertEquals(
            ViewEvent.ShowCancelErrorDialog,
            viewModel(Either.Left(NetworkException.ServerError(500, "Error", "com.example.booking.OtherException"))).confirmAndGetEvent()
        )
    }
}
