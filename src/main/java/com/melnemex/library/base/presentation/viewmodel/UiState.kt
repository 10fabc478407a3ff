package com.melnemex.library.base.presentation.viewmodel

/**
 * Marker for the state a [JeffViewModel] holds and its screen renders.
 */
interface UiState
