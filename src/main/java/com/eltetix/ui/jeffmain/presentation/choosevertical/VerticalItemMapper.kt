/*
 * Turns domain values into the cards shown on the main screen. The interface only has extension
 * functions, so a class that implements it can call toVerticalItem on a ScalerPlatform or a
 * BusinessType. Each case picks a fixed poster drawable, title string and logo drawable, and keeps
 * the source value on the item it returns.
 */
package com.eltetix.ui.jeffmain.presentation.choosevertical

import com.melnemex.R
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatform
import com.melnemex.core.domain.model.misc.ScalerPlatformType

interface VerticalItemMapper {
    /**
     * The when is the return value and has no else branch, so every ScalerPlatformType case needs
     * its own branch. A new case stops this from compiling until a branch is added for it.
     */
    fun ScalerPlatform.toVerticalItem(): MainScreenItem.ScalerItem {
        return when (this.type) {
            ScalerPlatformType.CLEAN -> MainScreenItem.ScalerItem(
                posterResId = R.drawable.art_vertical_clean,
                titleResId = R.string.jeffHome_cleanMessage_text,
                logoResId = R.drawable.il_vertical_clean,
                scalerPlatform = this
            )
        }
    }

    /**
     * Each BusinessType gets its own art_vertical and il_vertical drawables and its own message
     * string. The constant itself goes back on the item as businessType.
     */
    fun BusinessType.toVerticalItem(): MainScreenItem.VerticalItem {
        return when (this) {
            BusinessType.LAUNDRY -> MainScreenItem.VerticalItem(
                posterResId = R.drawable.art_vertical_laundry,
                titleResId = R.string.jeffHome_laundryMessage_text,
                logoResId = R.drawable.il_vertical_laundry,
                businessType = this
            )
            BusinessType.BEAUTY -> MainScreenItem.VerticalItem(
                posterResId = R.drawable.art_vertical_beauty,
                titleResId = R.string.jeffHome_beautyMessage_text,
                logoResId = R.drawable.il_vertical_beauty,
                businessType = this
            )
            // FIT is the one case whose string key does not match the constant's name: it uses
            // fitnessMessage.
            BusinessType.FIT -> MainScreenItem.VerticalItem(
                posterResId = R.drawable.art_vertical_fit,
                titleResId = R.string.jeffHome_fitnessMessage_text,
                logoResId = R.drawable.il_vertical_fit,
                businessType = this
            )
            BusinessType.RELAX -> MainScreenItem.VerticalItem(
                posterResId = R.drawable.art_vertical_relax,
                titleResId = R.string.jeffHome_relaxMessage_text,
                logoResId = R.drawable.il_vertical_relax,
                businessType = this
            )
            BusinessType.WORKS -> MainScreenItem.VerticalItem(
                posterResId = R.drawable.art_vertical_works,
                titleResId = R.string.jeffHome_worksMessage_text,
                logoResId = R.drawable.il_vertical_works,
                businessType = this
            )
        }
    }
}
