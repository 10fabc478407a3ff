/*
 * Checks that FaqsViewModel.showFaqs turns each repository answer into one view event, and that
 * only errors reach the error tracker. The showFaqs helper builds a fresh view model over a
 * repository that returns the given Either, plus a tracker that records events. It then runs the
 * main looper, takes the first view event and returns it with the tracked list, so each test
 * asserts both outcomes together.
 */
package com.melnemex.library.libfaqs

import android.app.Application
import android.os.Looper
import arrow.core.Either
import com.melnemex.core.analytics.error.ErrorEvent
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq
import com.melnemex.core.domain.repository.FaqsRepository
import com.melnemex.library.libfaqs.presentation.FaqsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The FAQ screen's job: show the FAQs, or an error that is also tracked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqsViewModelTest {

    /**
     * A plain class, not a data class, so it compares by reference: a list comparison involving it
     * matches only the same instances the test passed in.
     */
    private class Faq(override val question: String, override val answer: String) : BaseFaq

    /**
     * Records events in call order, and the tests compare the whole list, so an extra or repeated
     * trackError call would fail them.
     */
    private class RecordingTracker : ErrorTrackerComponent {
        val events = mutableListOf<ErrorEvent>()
        override fun <E : ErrorEvent> trackError(event: E) {
            events += event
        }
    }

    private fun showFaqs(result: Either<Throwable, List<BaseFaq>>): Pair<FaqsViewModel.ViewEvents, List<ErrorEvent>> {
        val tracker = RecordingTracker()
        // The repository returns the same result on every getFaqs call, however many times the
        // view model asks.
        val viewModel = FaqsViewModel(object : FaqsRepository {
            override fun getFaqs() = result
        }, tracker)
        viewModel.showFaqs()
        // The view model's work is queued on the main looper and must run before the event can be
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // first() waits for exactly one event, and the 1000 ms timeout turns a missing event into
        // a failure instead of a hang.
        val event = runBlocking { withTimeout(1_000) { viewModel.viewEvents.first() } }
        return event to tracker.events
    }

    @Test
    fun `loaded FAQs are shown and nothing is tracked`() {
        val faqs = listOf<BaseFaq>(Faq("How long does a wash take?", "48 hours"))

        val (event, tracked) = showFaqs(Either.Right(faqs))

        assertEquals(FaqsViewModel.ViewEvents.ShowFaqs(faqs), event)
        assertEquals(emptyList<ErrorEvent>(), tracked)
    }

    @Test
    fun `an empty list and a failure are shown as errors and tracked with their own tags`() {
        // Each showFaqs call builds its own tracker, so the two tracked lists cannot mix.
        val (emptyEvent, emptyTracked) = showFaqs(Either.Right(emptyList()))
        val (failedEvent, failedTracked) = showFaqs(Either.Left(RuntimeException("offline")))

        assertEquals(FaqsViewModel.ViewEvents.ErrorEmptyFaqs, emptyEvent)
        // An empty Right list counts as an error too, with a tag of its own that differs from the
        // one used when fetching fails.
        assertEquals(listOf(NonStandardErrorEvent("FAQS_ERROR_EMPTY_FAQS")), emptyTracked)
        assertEquals(FaqsViewModel.ViewEvents.ErrorGettingFaqs, failedEvent)
        assertEquals(listOf(NonStandardErrorEvent("FAQS_ERROR_GETTING_FAQS")), failedTracked)
    }
}
