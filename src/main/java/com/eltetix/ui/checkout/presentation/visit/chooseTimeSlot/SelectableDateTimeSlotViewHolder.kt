/*
 * Binds a date row. The text uses the default-locale "EEEE dd MMMM" pattern with its first letter
 * capitalised, for example weekday, day and month name. The selection style comes from the base
 * class, and a tap reports the item.
 */
package com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot

import android.view.View

import java.text.SimpleDateFormat

class SelectableDateTimeSlotViewHolder(itemView: View, private val onDateClick: (SelectableTimetable) -> Unit) :
    SelectableTimeSlotViewHolder<SelectableTimetable>(itemView) {

    companion object {
        private val dateFormat = SimpleDateFormat("EEEE dd MMMM")
    }

    override fun bind(item: SelectableTimetable) {
        binding.tvTimeSlot.text = dateFormat.format(item.date).capitalize()
        if (item.isSelected) {
            setSelected()
        } else {
            setUnselected()
        }
        binding.root.setOnClickListener {
            onDateClick(item)
        }
    }
}
