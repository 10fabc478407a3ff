/*
 * Pairs a BeautyCategory with its chip flags. A new entry starts unselected and enabled.
 */
package com.melnemex.beauty.ui.services.presentation.list.adapter

import com.melnemex.core.domain.model.beauty.BeautyCategory

data class SelectableBeautyCategory(
    val beautyCategory: BeautyCategory,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
)
