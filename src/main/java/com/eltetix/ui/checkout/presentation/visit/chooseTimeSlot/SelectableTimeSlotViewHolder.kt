/*
 * Base holder for both lists, bound to the item_timeslot layout. Subclasses call exactly one of
 * the two style methods on every bind. Each method sets the separators, font and colour, so a
 * recycled row never keeps the previous item's style.
 */
package com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.melnemex.R
import com.melnemex.databinding.ItemTimeslotBinding
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.eltetix.utils.extensions.setFont

abstract class SelectableTimeSlotViewHolder<T>(itemView: View) :
    ListAdapterBuilder.ViewHolder<T>(itemView) {

    private val context: Context = itemView.context

    protected val binding = ItemTimeslotBinding.bind(itemView)

    protected fun setSelected() {
        binding.timeSlotTopSeparator.visible()
        binding.timeSlotBottomSeparator.visible()
        binding.tvTimeSlot.setFont(R.font.bold)
        binding.tvTimeSlot.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.DS_Color_Neutral_Black
            )
        )
    }

    /**
     * The separators are made invisible rather than gone, so they keep their space and a row does
     * not change height when it is deselected.
     */
    protected fun setUnselected() {
        binding.timeSlotTopSeparator.invisible()
        binding.timeSlotBottomSeparator.invisible()
        binding.tvTimeSlot.setFont(R.font.regular)
        binding.tvTimeSlot.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.DS_Color_Neutral_GrayDark
            )
        )
    }
}
