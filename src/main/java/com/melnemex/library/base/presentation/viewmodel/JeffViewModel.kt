package com.melnemex.library.base.presentation.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A [StatelessJeffViewModel] that also holds a state. The initial state is created on first
 * use, so createInitialState may read the subclass's constructor properties.
 */
abstract class JeffViewModel<State : UiState, Event : UiEvent, Effect : UiEffect> :
    StatelessJeffViewModel<Event, Effect>() {

    private val mutableUiState: MutableStateFlow<State> by lazy { MutableStateFlow(createInitialState()) }

    val uiState: StateFlow<State>
        get() = mutableUiState

    val currentState: State
        get() = mutableUiState.value

    abstract fun createInitialState(): State

    /**
     * The new state is built from the current one; an equal state is not emitted again.
     */
    fun setState(reduce: State.() -> State) {
        mutableUiState.value = currentState.reduce()
    }
}
