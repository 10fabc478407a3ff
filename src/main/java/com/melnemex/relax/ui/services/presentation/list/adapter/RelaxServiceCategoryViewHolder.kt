/*
 * Binds one SelectableRelaxCategory to a design-system chip. The category picks the chip's label
 * and icon, isSelected sets its selected look, and isEnabled picks both the chip state and whether
 * taps reach onItemClick. Because this is a ListAdapterBuilder view holder, bind runs again each
 * time the holder is reused for another item.
 */
package com.melnemex.relax.ui.services.presentation.list.adapter

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.melnemex.core.domain.model.relax.RelaxCategory
import com.melnemex.core.ds.atom.chip.ChipState
import com.melnemex.core.resources.R
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.melnemex.relax.databinding.ItemRelaxServiceCategoryBinding

class RelaxServiceCategoryViewHolder(
    val itemView: View,
    private val onItemClick: (SelectableRelaxCategory) -> Unit
) : ListAdapterBuilder.ViewHolder<SelectableRelaxCategory>(itemView) {

    val binding = ItemRelaxServiceCategoryBinding.bind(itemView)

    override fun bind(item: SelectableRelaxCategory) {
        val relaxCategory = item.relaxCategory
        val isSelected = item.isSelected
        val isEnabled = item.isEnabled

        binding.chipContainer.apply {
            dsState =
                if (isEnabled)  ChipState.INTERACTIVE else ChipState.DISABLED
            dsIsSelected =isSelected
            dsText = getText(relaxCategory, itemView.context)
            dsIcon = getIcon(relaxCategory)
        }

        // The listener is cleared for disabled items because a recycled holder may still carry the
        // listener from an enabled item it showed before.
        if (isEnabled) {
            binding.chipContainer.setOnClickListener {
                onItemClick(item)
            }
        } else {
            binding.chipContainer.setOnClickListener(null)
        }
    }

    /**
     * The when covers every RelaxCategory, so a new category will not compile until it gets a
     * label here and an icon below.
     */
    private fun getText(relaxCategory: RelaxCategory, context: Context): String =
        when (relaxCategory) {
            RelaxCategory.AT_HUB -> context.getString(R.string.beautyCategory_AT_HUB)
            RelaxCategory.AT_HOME -> context.getString(R.string.beautyCategory_AT_HOME)
        }

    @DrawableRes
    private fun getIcon(relaxCategory: RelaxCategory) =
        when (relaxCategory) {
            RelaxCategory.AT_HUB -> R.drawable.ic_front_door
            RelaxCategory.AT_HOME -> R.drawable.dsm_icon_home
        }
}
