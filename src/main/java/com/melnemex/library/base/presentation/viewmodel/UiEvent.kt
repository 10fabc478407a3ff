package com.melnemex.library.base.presentation.viewmodel

/**
 * Marker for the user actions a screen sends to its view model through setEvent.
 */
interface UiEvent
