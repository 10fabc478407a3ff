package com.melnemex.library.base.presentation.old_viewmodel

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A [StatelessJeffViewModel] with a view state. The state is set from getInitialViewState when
 * the screen calls init, and extraInitializationSteps run after it. Every update is rendered,
 * also one equal to the state before; a new collector first gets the latest state.
 */
abstract class JeffViewModel<VS, VE> : StatelessJeffViewModel<VE>() {

    private val viewStateFlow = MutableSharedFlow<VS>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private var latestViewState: VS? = null

    private var hasViewState = false

    private val pendingUpdates = mutableListOf<VS.() -> VS>()

    val viewStates: Flow<VS> = viewStateFlow

    /**
     * The current state; none (null) before getInitialViewState has returned, so a screen may
     * read it on resume before the first load ends.
     */
    @Suppress("UNCHECKED_CAST")
    val viewState: VS
        get() = latestViewState as VS

    /**
     * Same as [viewState].
     */
    protected val currentViewState: VS
        get() = viewState

    protected abstract suspend fun getInitialViewState(): VS

    internal override suspend fun runInitialization() {
        setViewState(getInitialViewState())
        // One at a time, so an update that reads viewState sees the state before it.
        pendingUpdates.forEach { update -> setViewState(viewState.update()) }
        pendingUpdates.clear()
        super.runInitialization()
    }

    protected fun updateViewState(update: VS.() -> VS) {
        if (!hasViewState) {
            pendingUpdates.add(update)
            return
        }
        setViewState(viewState.update())
    }

    private fun setViewState(viewState: VS) {
        latestViewState = viewState
        hasViewState = true
        viewStateFlow.tryEmit(viewState)
    }
}
