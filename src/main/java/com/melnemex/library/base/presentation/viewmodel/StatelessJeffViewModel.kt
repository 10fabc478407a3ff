package com.melnemex.library.base.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Receives the screen's events and sends it one-off effects. Each effect reaches one collector
 * once; effects sent while nobody collects wait in the channel.
 */
abstract class StatelessJeffViewModel<Event : UiEvent, Effect : UiEffect> : ViewModel() {

    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)

    val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    private var initialized = false

    /**
     * Called by the screen once its views exist. Only the first call runs
     * extraInitializationSteps, so a recreated screen does not load again.
     */
    fun init() {
        if (initialized) return
        initialized = true
        viewModelScope.launch { extraInitializationSteps() }
    }

    protected open suspend fun extraInitializationSteps() {}

    protected abstract suspend fun handleEvent(event: Event)

    fun setEvent(event: Event) {
        viewModelScope.launch { handleEvent(event) }
    }

    fun setEffect(builder: () -> Effect) {
        effectChannel.offer(builder())
    }
}
