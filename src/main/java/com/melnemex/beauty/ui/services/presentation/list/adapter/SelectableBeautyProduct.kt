/*
 * Pairs a BeautyProduct with its row selection flag, which is unselected by default.
 */
package com.melnemex.beauty.ui.services.presentation.list.adapter

import com.melnemex.core.domain.model.beauty.BeautyProduct

data class SelectableBeautyProduct(
    val beautyProduct: BeautyProduct,
    val isSelected: Boolean = false
)
