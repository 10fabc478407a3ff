/*
 * Holds an icon resource, a title resource and an optional click target for one chip, and can only
 * be created through the nested Builder. Its fields and rules match those of Bullet.
 */
package com.melnemex.feature.detail.data.dto

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

class ChipItem private constructor(
    val iconRes: Int,
    val titleRes: Int,
    val clickableItem: DetailBlock.ClickableItem? = null
) : Serializable {

    class Builder {
        private var iconRes: Int? = null
        private var titleRes: Int? = null
        private var clickItem: DetailBlock.ClickableItem.BulletsItem? = null

        fun icon(@DrawableRes icon: Int) = apply { iconRes = icon }
        fun title(@StringRes title: Int) = apply { titleRes = title }
        /**
         * Only the BulletsItem subtype is accepted here, although the field it fills has the wider
         * ClickableItem type.
         */
        fun onClick(clickableItem: DetailBlock.ClickableItem.BulletsItem) = apply { clickItem = clickableItem }

        fun build(): ChipItem {
            // build throws IllegalArgumentException if icon or title is missing.
            requireNotNull(iconRes)
            requireNotNull(titleRes)
            return ChipItem(iconRes!!, titleRes!!, clickItem)
        }
    }
}
