/*
 * Subclasses JeffViewModel as a counter, with State holding the count, Increment as its only event
 * and LimitReached as its only effect. The handler raises the count and sends the effect when the
 * count equals the limit. The tests check that the initial state comes from constructor values,
 * and that events sent after init are handled once the main looper is drained.
 */
package com.melnemex.library.base.presentation

import android.app.Application
import android.os.Looper
import com.melnemex.library.base.presentation.viewmodel.JeffViewModel
import com.melnemex.library.base.presentation.viewmodel.UiEffect
import com.melnemex.library.base.presentation.viewmodel.UiEvent
import com.melnemex.library.base.presentation.viewmodel.UiState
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
 * The MVI base view model: the initial state comes from the subclass, events become states and
 * effects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JeffViewModelTest {

    private data class State(val count: Int) : UiState
    private object Increment : UiEvent
    private object LimitReached : UiEffect

    /**
     * start sets the initial count, and limit is the count at which the effect is sent.
     */
    private class CounterViewModel(private val start: Int, private val limit: Int) :
        JeffViewModel<State, Increment, LimitReached>() {

        /**
         * The first test expects State(5) from start = 5, so start must already hold its value
         * when the base class asks for the initial state.
         */
        override fun createInitialState() = State(start)

        /**
         * The limit check reads currentState after setState, so it sees the new count: with limit
         * 2, the second Increment raises the count to 2 and sends LimitReached, while a third
         * would make it 3 and send nothing.
         */
        override suspend fun handleEvent(event: Increment) {
            setState { copy(count = count + 1) }
            if (currentState.count == limit) setEffect { LimitReached }
        }
    }

    @Test
    fun `the initial state is built from the subclass's constructor values`() {
        // uiState.value is read without init, so the initial state must be present from
        // construction on.
        assertEquals(State(5), CounterViewModel(start = 5, limit = 9).uiState.value)
    }

    @Test
    fun `each event updates the state and an effect is sent when the handler asks`() {
        val viewModel = CounterViewModel(start = 0, limit = 2)
        // init runs before any event is sent.
        viewModel.init()

        viewModel.setEvent(Increment)
        viewModel.setEvent(Increment)
        // Both events are handled only when the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(State(2), viewModel.currentState)
        // The timeout makes a missing LimitReached fail the test instead of hanging it.
        runBlocking { withTimeout(1_000) { assertEquals(LimitReached, viewModel.effect.first()) } }
    }
}
