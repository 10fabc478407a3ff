/*
 * Binds an hour row using the slot's toString as its label. It applies the shared selected or
 * unselected style, and a tap passes the item to the supplied callback.
 */
package com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot

import android.view.View

class SelectableHourTimeSlotViewHolder(itemView: View, private val onHourClick: (SelectableTimeSlot) -> Unit) :
    SelectableTimeSlotViewHolder<SelectableTimeSlot>(itemView) {

    override fun bind(item: SelectableTimeSlot) {
        binding.tvTimeSlot.text = item.timeSlot.toString()
        if (item.isSelected) {
            setSelected()
        } else {
            setUnselected()
        }
        binding.root.setOnClickListener {
            onHourClick(item)
        }
    }
}
