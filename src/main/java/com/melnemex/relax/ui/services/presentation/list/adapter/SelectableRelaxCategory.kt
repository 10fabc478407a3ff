/*
 * Pairs a RelaxCategory with chip state, which by default is unselected and enabled, so the chip
 * can be tapped.
 */
package com.melnemex.relax.ui.services.presentation.list.adapter

import com.melnemex.core.domain.model.relax.RelaxCategory

data class SelectableRelaxCategory(
    val relaxCategory: RelaxCategory,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true
)
