/*
 * Binds a SelectableBeautyCategory to a design-system chip. The item's flags set the chip's state
 * and selection, its category picks a localized label and an icon, and a click on an enabled chip
 * passes the whole item back to onItemClick.
 */
package com.melnemex.beauty.ui.services.presentation.list.adapter

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.melnemex.beauty.R
import com.melnemex.beauty.databinding.ItemBeautyServiceCategoryBinding
import com.melnemex.core.domain.model.beauty.BeautyCategory
import com.melnemex.core.ds.atom.chip.ChipState
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder

class BeautyServiceCategoryViewHolder(
    val itemView: View,
    private val onItemClick: (SelectableBeautyCategory) -> Unit,
) : ListAdapterBuilder.ViewHolder<SelectableBeautyCategory>(itemView) {

    val binding = ItemBeautyServiceCategoryBinding.bind(itemView)

    override fun bind(item: SelectableBeautyCategory) {
        val (beautyCategory, isSelected, isEnabled) = item
        // An enabled item gets the INTERACTIVE chip state and a disabled one gets DISABLED.
        // Selection is set separately, so a chip can be both selected and disabled.
        binding.chip.dsState = if (isEnabled) {
            ChipState.INTERACTIVE
        } else {
            ChipState.DISABLED
        }
        binding.chip.dsIsSelected = isSelected
        binding.chip.dsText = getText(beautyCategory, itemView.context)
        binding.chip.dsIcon = getIcon(beautyCategory)

        // View holders are recycled, so the listener is cleared on disabled items. Otherwise a
        // chip last bound to an enabled item would keep firing that item's callback.
        if (item.isEnabled) {
            binding.chip.setOnClickListener { onItemClick(item) }
        } else {
            binding.chip.setOnClickListener(null)
        }
    }

    private fun getText(beautyCategory: BeautyCategory, context: Context): String {
        // Both `when` blocks cover every BeautyCategory with no else branch. A new enum value will
        // not compile until both getText and getIcon handle it.
        return when (beautyCategory) {
            BeautyCategory.AT_HUB -> context.getString(R.string.beautyCategory_AT_HUB)
            BeautyCategory.AT_HOME -> context.getString(R.string.beautyCategory_AT_HOME)
        }
    }

    @DrawableRes
    private fun getIcon(beautyCategory: BeautyCategory): Int =
        when (beautyCategory) {
            BeautyCategory.AT_HUB -> com.melnemex.core.resources.R.drawable.ic_front_door
            BeautyCategory.AT_HOME -> com.melnemex.core.resources.R.drawable.dsm_icon_home
        }
}
