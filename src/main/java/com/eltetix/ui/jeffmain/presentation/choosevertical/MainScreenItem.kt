/*
 * Models the entries on the choice screen. Every entry has poster, title and logo resource ids,
 * and each subtype adds either a BusinessType or a ScalerPlatform. The class is sealed, so a when
 * over it can be exhaustive.
 */
package com.eltetix.ui.jeffmain.presentation.choosevertical

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatform

/**
 * Represents the items displayed on this screen, which can be either verticals or scalers
 */
sealed class MainScreenItem(
    open val posterResId: Int,
    open val titleResId: Int,
    open val logoResId: Int
) {
    /**
     * Data-class equality compares all four fields, so items that share resources but differ in
     * business type are not equal.
     */
    data class VerticalItem(
        override val posterResId: Int,
        override val titleResId: Int,
        override val logoResId: Int,
        val businessType: BusinessType
    ) : MainScreenItem(posterResId, titleResId, logoResId)

    data class ScalerItem(
        override val posterResId: Int,
        override val titleResId: Int,
        override val logoResId: Int,
        val scalerPlatform: ScalerPlatform
    ) : MainScreenItem(posterResId, titleResId, logoResId)
}
