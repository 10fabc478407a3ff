/*
 * Keeps the current logistic mode in a StateFlow that starts at TakeMyself. setLogisticMode
 * replaces the value, and collectors then receive it.
 */
package com.eltetix.ui.checkout.domain.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LogisticModeStateHolder {
    private val _state = MutableStateFlow<LogisticMode>(LogisticMode.TakeMyself)
    val state: StateFlow<LogisticMode> get() = _state

    fun setLogisticMode(logisticMode: LogisticMode) {
        _state.value = logisticMode
    }
}
