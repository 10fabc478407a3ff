package com.melnemex.library.base.presentation.old_viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Sends view events to its screen. Each event reaches one collector once; events sent while
 * nobody collects (the screen is stopped) wait in the channel.
 */
abstract class StatelessJeffViewModel<VE> : ViewModel() {

    private val viewEventChannel = Channel<VE>(Channel.UNLIMITED)

    val viewEvents: Flow<VE> = viewEventChannel.receiveAsFlow()

    private var initialized = false

    /**
     * Called by the screen once its views exist. Only the first call initializes, so a
     * recreated screen keeps the view model's state.
     */
    fun init() {
        if (initialized) return
        initialized = true
        viewModelScope.launch { runInitialization() }
    }

    internal open suspend fun runInitialization() {
        extraInitializationSteps()
    }

    protected open suspend fun extraInitializationSteps() {}

    protected fun sendViewEvent(viewEvent: VE) {
        viewEventChannel.offer(viewEvent)
    }
}
