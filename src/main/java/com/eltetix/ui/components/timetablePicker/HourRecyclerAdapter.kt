/*
 * Shows one day's hour slots as a single-choice list and passes the chosen slot to a callback. The
 * preselected row is the slot whose timeSlotCode matches firstTimeSlot. Binding that row fires its
 * click handler, so the listener also hears the initial choice. Selection state is
 * selectedPosition plus a weak reference to the highlighted holder, which the click handler uses
 * to clear the old highlight before painting the new one.
 */
package com.eltetix.ui.components.timetablePicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.eltetix.data.models.timetable.TimeSlot
import com.eltetix.utils.CompatUtils
import java.lang.ref.WeakReference

class HourRecyclerAdapter (
    val timeSlots: List<TimeSlot>,
    val firstTimeSlot: TimeSlot?,
    val onHourSelectedListener: (TimeSlot) -> Unit
) : RecyclerView.Adapter<HourRecyclerAdapter.HourRecyclerViewHolder>() {
    /**
     * Index of the slot sharing firstTimeSlot's timeSlotCode. indexOf gives -1 when there is no
     * match or no firstTimeSlot, and maxOf turns that into 0, so the first slot is chosen by
     * default.
     */
    val initialSelectedPosition: Int by lazy {
        val matchingTimeSlot = firstTimeSlot?.let { firstTimeSlotInner -> timeSlots.firstOrNull { it.timeSlotCode == firstTimeSlotInner.timeSlotCode } }
        maxOf(timeSlots.indexOf(matchingTimeSlot), 0)
    }

    private var selectedPosition = initialSelectedPosition
    /**
     * Held weakly so a detached holder is not kept alive; it is used only to unhighlight the
     * previous row on the next click.
     */
    private var lastSelectedHolder: WeakReference<HourRecyclerViewHolder?> = WeakReference(null)

    // Binds each time slot in the data source to a view
    override fun onBindViewHolder(holder: HourRecyclerViewHolder, position: Int) {
        if (timeSlots.size <= holder.adapterPosition)
            return

        val timeSlot = timeSlots[holder.adapterPosition]

        holder.itemView.findViewById<TextView>(R.id.timetablePickerHourRange)?.apply {
            text = timeSlot.timeSlotCode
        }

        holder.bind {
            lastSelectedHolder.get()?.unselect()
            holder.select()
            selectedPosition = holder.adapterPosition
            lastSelectedHolder = WeakReference(holder)

            onHourSelectedListener(timeSlots[holder.adapterPosition])
        }

        // Reselect the selected slot, reset any other (recycled) one
        if (selectedPosition == holder.adapterPosition)
            // Running the click handler here, rather than only select(), also records the holder
            // and calls onHourSelectedListener, so the preselected slot is reported as soon as its
            // row is bound.
            holder.itemView.performClick()
        else
            holder.unselect()
    }

    // Creates each view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.timetable_picker_day_hour, parent, false)
        return HourRecyclerViewHolder(itemView)
    }

    // Returns the size of data
    override fun getItemCount() = timeSlots.size

    inner class HourRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(clickListener: () -> Unit) {
            itemView.setOnClickListener {
                clickListener()
            }
        }

        fun select() {
            itemView.setBackgroundColor(CompatUtils.Colors.colorSecondary)

            itemView.findViewById<TextView>(R.id.timetablePickerHourRange)
                ?.setTextColor(CompatUtils.Colors.colorWhite)
        }

        fun unselect() {
            itemView.setBackgroundColor(CompatUtils.Colors.colorWhite)

            itemView.findViewById<TextView>(R.id.timetablePickerHourRange)
                ?.setTextColor(CompatUtils.Colors.colorAccent)
        }
    }
}
