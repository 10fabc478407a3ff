/*
 * Tests the base view model's start-up and event delivery through CounterViewModel, whose hooks
 * record each call in steps and return fixed values. getInitialViewState yields 1, and
 * extraInitializationSteps reads that state, adds 10 and sends "loaded". Each test calls init,
 * then idle() runs the queued main-looper work before the assertions. The last test collects
 * viewEvents and viewStates only after that work is done, so it shows what a late collector
 * receives.
 */
package com.melnemex.library.base.presentation

import android.app.Application
import android.os.Looper
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The old base view model that most screens extend: initial state, updates and view events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldJeffViewModelTest {

    /**
     * The expected trace ["initial", "extra saw 1"] shows that the base class calls
     * getInitialViewState first and has already stored its 1 as viewState when
     * extraInitializationSteps runs.
     */
    private class CounterViewModel : JeffViewModel<Int, String>() {
        val steps = mutableListOf<String>()

        override suspend fun getInitialViewState(): Int {
            steps += "initial"
            return 1
        }

        override suspend fun extraInitializationSteps() {
            steps += "extra saw $viewState"
            // 1 + 10 gives the 11 that every test expects as the final state.
            updateViewState { this + 10 }
            sendViewEvent("loaded")
        }

        fun send(event: String) = sendViewEvent(event)
    }

    /**
     * The tests call this before asserting, so that work the view model queued on the Robolectric
     * main looper has run by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `init sets the initial state before the extra steps, and a second init does not load again`() {
        val viewModel = CounterViewModel()

        viewModel.init()
        // The second call comes before the looper has run anything, and steps holding a single
        // "initial" shows that it starts no second load.
        viewModel.init()
        idle()

        assertEquals(listOf("initial", "extra saw 1"), viewModel.steps)
        assertEquals(11, viewModel.viewState)
    }

    @Test
    fun `before init has set a state there is none, and reading it does not throw`() {
        // The cast to Int? makes this a nullable comparison, so the test checks that reading the
        // state before init gives null rather than throwing.
        assertEquals(null, CounterViewModel().viewState as Int?)
    }

    @Test
    fun `events sent while nobody collects reach the next collector once, in order, and the latest state is replayed`() {
        val viewModel = CounterViewModel()
        viewModel.init()
        // No collector exists yet, so this event and the "loaded" sent during init must both be
        // held until someone collects.
        viewModel.send("second")
        idle()

        runBlocking {
            withTimeout(1_000) {
                // take(2) ends the flow after the two held events, so toList returns; withTimeout
                // fails the test after 1000 ms instead of hanging if fewer arrive.
                assertEquals(listOf("loaded", "second"), viewModel.viewEvents.take(2).toList())
                // first() yields 11, the latest state, not the initial 1, so viewStates replays
                // its last value to a new collector.
                assertEquals(11, viewModel.viewStates.first())
            }
        }
    }
}
