package com.melnemex.library.base.presentation.ui

/**
 * An item of a list in which the user picks entries, with whether it is picked.
 */
data class SelectableItem<T>(val item: T, val isSelected: Boolean)
