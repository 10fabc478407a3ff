/*
 * eventAfterSending builds a CreateIncidenceViewModel for general feedback, with a service whose
 * createIncidence returns the given Either and trackers that drop everything. It sends one
 * message, drains the main looper, and waits up to a second for the first view event, giving null
 * if none comes. The test checks that a Left from the service yields no event and a Right yields
 * IncidenceCreated.
 */
package com.eltetix.ui.help.presentation.createIncidence

import android.app.Application
import android.os.Looper
import arrow.core.Either
import com.melnemex.core.analytics.error.ErrorEvent
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.eltetix.ui.help.domain.IncidenceService
import com.eltetix.ui.help.domain.IncidenceType
import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpForOrderParams
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sending a support ticket (job I3): the confirmation follows the service's answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateIncidenceViewModelTest {

    private fun eventAfterSending(created: Either<Throwable, Unit>): CreateIncidenceViewModel.ViewEvents? {
        val viewModel = CreateIncidenceViewModel(IncidenceType.GENERAL_FEEDBACK, object : IncidenceService {
            override suspend fun createIncidence(incidenceType: IncidenceType, message: String, orderIncidenceParams: RequestHelpForOrderParams?) = created
            override suspend fun userHasOpenOrderIncidences() = TODO()
            override suspend fun getOrderIncidenceTypes() = TODO()
        }, object : AnalyticsTrackerComponent {
            override fun <E : AnalyticsEvent> trackEvent(event: E) {}
        }, object : ErrorTrackerComponent {
            override fun <E : ErrorEvent> trackError(event: E) {}
        })
        viewModel.handleCreateIncidenceClicked("Me encanta la app, gracias")
        // Draining the looper runs the work that sending launched before the events are read.
        shadowOf(Looper.getMainLooper()).idle()
        // withTimeoutOrNull gives null instead of throwing, which is how "no event was sent" is
        // observed.
        return runBlocking { withTimeoutOrNull(1_000) { viewModel.viewEvents.first() } }
    }

    @Test
    fun `a ticket is confirmed only when the service created it`() {
        // A refused ticket leaves the event stream silent for the whole second.
        assertEquals(null, eventAfterSending(Either.Left(RuntimeException("refused"))))
        assertEquals(CreateIncidenceViewModel.ViewEvents.IncidenceCreated, eventAfterSending(Either.Right(Unit)))
    }
}
