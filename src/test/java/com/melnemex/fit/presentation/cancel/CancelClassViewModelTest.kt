/*
 * Runs CancelClassViewModel against a hand-written ClassRepository whose cancel result is chosen
 * for each run and which records every booking id it is asked to cancel. cancelWith builds a new
 * view model, runs init, clicks cancel, drains the main looper after each step, and returns the
 * first view event. The id recorder belongs to the test instance and is shared by both runs, so
 * the final check sees both cancel calls.
 */
package com.melnemex.fit.presentation.cancel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import arrow.core.Either
import com.google.gson.Gson
import com.melnemex.core.analytics.AppCoreAnalytics
import com.melnemex.core.analytics.v2.AnalyticsEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.domain.model.fit.response.FitBooking
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.session.data.UserAccount
import com.melnemex.fit.domain.repository.ClassRepository
import com.melnemex.fit.presentation.cancel.CancelClassViewModel.ViewEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Cancelling a gym class booking (job L7): the screen closes once the booking is cancelled and
 * shows an error otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelClassViewModelTest {

    /**
     * cancelFitClass appends to this list on every call, and it is never cleared, so it builds up
     * across the two cancelWith calls.
     */
    private val cancelledIds = mutableListOf<String>()

    /**
     * Only cancelFitClass is implemented; the other members throw through error, so any call to
     * them would fail the test.
     */
    private fun repository(cancelResult: Either<Throwable, FitBooking>) = object : ClassRepository {
        override suspend fun getClassesList(providerId: String, date: LocalDate) = error("not used")
        override suspend fun getClassById(classId: String) = error("not used")
        override suspend fun takeFitClass(fitClassId: String, isOnline: Boolean) = error("not used")
        override suspend fun cancelFitClass(bookingId: String): Either<Throwable, FitBooking> {
            cancelledIds += bookingId
            return cancelResult
        }
    }

    private val account = object : UserAccount {
        override var customer = Customer("c1", "c1@example.com", true, "Ana", "Ruiz", null, "es", "ES", null, null)
    }

    private val tracker = object : AnalyticsTrackerComponent {
        override fun <E : AnalyticsEvent> trackEvent(event: E) {}
    }

    /**
     * Gson sets only the listed fields; class_participant_id "booking-7" is the id the test
     * expects to reach cancelFitClass.
     */
    private val fitClass: FitClass = Gson().fromJson(
        """{"id":"class-1","class_name":"Yoga","hour":"09","minutes":"30","class_participant_id":"booking-7"}""",
        FitClass::class.java,
    )

    /**
     * Runs every task queued on Robolectric's paused main looper, so work posted to the main
     * thread finishes before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun cancelWith(result: Either<Throwable, FitBooking>): ViewEvent {
        AppCoreAnalytics.context = ApplicationProvider.getApplicationContext()
        val viewModel = CancelClassViewModel(repository(result), tracker, account, fitClass, null)
        viewModel.init()
        idle()
        viewModel.handleCancelClicked()
        idle()
        // The one-second timeout makes a missing event fail the test instead of hanging it.
        return runBlocking { withTimeout(1_000) { viewModel.viewEvents.first() } }
    }

    @Test
    fun `a cancelled booking closes the screen and a refused one shows the error`() {
        // A Right booking with hasCanceled = true is expected to produce Finish.
        assertEquals(ViewEvent.Finish, cancelWith(Either.Right(FitBooking(id = "booking-7", hasCanceled = true))))
        // A Left result is expected to produce ShowErrorDialog instead of closing.
        assertEquals(ViewEvent.ShowErrorDialog, cancelWith(Either.Left(IllegalStateException("refused"))))
        // Each run passes the participant id from fitClass, never the class id "class-1".
        assertEquals(listOf("booking-7", "booking-7"), cancelledIds)
    }
}
