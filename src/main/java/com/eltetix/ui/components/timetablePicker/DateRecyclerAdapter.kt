/*
 * Shows one selectable cell per VisitSlot, labelled with the day name and a day-and-month
 * description, and reports the chosen slot through onDaySelectedListener. Single selection rests
 * on two pieces of shared state: selectedPosition, and a weak reference to the last selected
 * holder, which is unselected whenever another cell is clicked. Binding restores the selection by
 * simulating a click on the cell at selectedPosition, so the listener also fires when that cell is
 * bound. The starting position comes from matching initialSelectedDate against each slot's first
 * component.
 */
package com.eltetix.ui.components.timetablePicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.gone
import com.eltetix.data.models.timetable.VisitSlot
import com.eltetix.utils.CompatUtils
import com.eltetix.utils.DateTimeUtils
import java.lang.ref.WeakReference
import kotlin.math.max

class DateRecyclerAdapter(
    private val visitSlots: List<VisitSlot>,
    private val initialSelectedDate: String?,
    private val onDaySelectedListener: (VisitSlot) -> Unit,
    private val hideDayAndMonth: Boolean = false
) : RecyclerView.Adapter<DateRecyclerAdapter.DateRecyclerViewHolder>() {

    /**
     * A null or unmatched date makes selectedDay null, and indexOf(null) then gives -1, which max
     * clamps to 0. For example, an absent date selects the first slot, and an empty list also
     * yields 0.
     */
    val initialSelectedPosition: Int by lazy {
        val selectedDay = initialSelectedDate?.let {
            visitSlots.find { it.component1() == initialSelectedDate }
        }
        max(visitSlots.indexOf(selectedDay), 0)
    }

    private var selectedPosition = initialSelectedPosition
    /**
     * The reference starts empty, so the first click unselects nothing, and because it is weak it
     * does not keep a discarded holder alive.
     */
    private var lastSelectedHolder = WeakReference<DateRecyclerViewHolder>(null)

    override fun onBindViewHolder(holder: DateRecyclerViewHolder, position: Int) {
        visitSlots[position].let {
            val date = DateTimeUtils.dateTimeFromString(it.date)

            holder.itemView.findViewById<TextView>(R.id.timetablePickerDateDayName)?.text =
                date.toString("EEEEE").capitalize()

            val dayOfMonth = date.toString("d")
            val month = date.toString("MMMM").capitalize()

            val description = holder.itemView.resources?.getString(
                R.string.dayformat_detail_pattern,
                dayOfMonth,
                month
            )

            holder.itemView.findViewById<TextView>(R.id.timetablePickerDateDayDescription)?.text =
                description

            // hideDayAndMonth is fixed for the adapter's lifetime, so a reused cell never needs
            // its description shown again.
            if (hideDayAndMonth)
                holder.itemView.findViewById<TextView>(R.id.timetablePickerDateDayDescription)?.gone()

            // The click handler captures this bind's position, so a reused holder always reports
            // the slot it currently shows.
            holder.bind {
                lastSelectedHolder.get()?.unselect()
                holder.select()
                selectedPosition = position
                lastSelectedHolder = WeakReference(holder)
                onDaySelectedListener(visitSlots[position])
            }
            // performClick runs the handler above each time the selected cell is rebound, for
            // example after scrolling back, and so calls onDaySelectedListener again. Other cells
            // are reset, which clears selection colours left on a recycled holder.
            if (selectedPosition == position)
                holder.itemView.performClick()
            else holder.unselect()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateRecyclerViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.timetable_picker_day_cell, parent, false)
        return DateRecyclerViewHolder(row)
    }


    override fun getItemCount(): Int {
        return visitSlots.size
    }

    /**
     * The holder only changes colours; which cell is selected is tracked by the adapter.
     */
    inner class DateRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(clickListener: () -> Unit) {
            itemView.setOnClickListener { clickListener() }
        }

        fun select() {
            itemView.setBackgroundColor(CompatUtils.Colors.colorSecondary)
            itemView.findViewById<TextView>(R.id.timetablePickerDateDayName)?.setTextColor(CompatUtils.Colors.colorWhite)
            itemView.findViewById<TextView>(R.id.timetablePickerDateDayDescription)
                ?.setTextColor(CompatUtils.Colors.colorWhite)
        }

        fun unselect() {
            itemView.setBackgroundColor(CompatUtils.Colors.colorWhite)
            itemView.findViewById<TextView>(R.id.timetablePickerDateDayName)?.setTextColor(CompatUtils.Colors.colorAccent)
            itemView.findViewById<TextView>(R.id.timetablePickerDateDayDescription)
                ?.setTextColor(CompatUtils.Colors.colorAccent)
        }
    }
}
