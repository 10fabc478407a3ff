package com.melnemex.library.base.presentation.viewmodel

/**
 * Marker for the one-off effects (navigation, dialogs) a view model sends to its screen.
 */
interface UiEffect
