/*
 * Implements a hidden overlay where the user picks a day and then an hour slot, and hands the pair
 * to a callback on save. open() records the callback and any date and slot taken from a Visit,
 * then assigns visitSlots, whose setter wires the day list and builds an hour adapter for
 * whichever day gets selected. Hour choices write selectedTimeSlot and selectedDate. The save
 * button closes the view and forwards them, while tapping the shadow just closes it. A status enum
 * turns repeated open or close calls into no-ops.
 */
package com.eltetix.ui.components.timetablePicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.data.models.order.Visit
import com.eltetix.data.models.timetable.TimeSlot
import com.eltetix.data.models.timetable.VisitSlot
import com.eltetix.utils.DateTimeUtils
import com.eltetix.utils.SmoothScrollerTop

class TimetablePicker(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private var openCloseStatus: OPENCLOSE_STATUS = OPENCLOSE_STATUS.CLOSED
    private var onSaveCallback: ((String, TimeSlot) -> Unit)? = null

    internal var selectedDate: String? = null
    internal var selectedTimeSlot: TimeSlot? = null
    private var visitSlots: List<VisitSlot>? = null
        set(value) {
            // exit if empty
            if (value.isNullOrEmpty())
                // Null or empty input leaves both lists with whatever adapters they already had.
                return

            // set smooth scrollers
            val smoothScrollerDay = SmoothScrollerTop(context)
            val smoothScrollerHour = SmoothScrollerTop(context)

            // stack vertically both recycler views
            findViewById<RecyclerView>(R.id.recyclerViewDay).layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            findViewById<RecyclerView>(R.id.recyclerViewHour).layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // The setter runs on every open, so a divider is added only the first time, to avoid
            // stacking decorations.
            if (findViewById<RecyclerView>(R.id.recyclerViewDay).itemDecorationCount == 0)
            findViewById<RecyclerView>(R.id.recyclerViewDay).addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            if (findViewById<RecyclerView>(R.id.recyclerViewHour).itemDecorationCount == 0)
            findViewById<RecyclerView>(R.id.recyclerViewHour).addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )

            // add items to recycler view (recyclerViewDay)
            val selectedDate = this.selectedDate ?: value.first().date
            // Each day selection replaces the hour adapter with a fresh one for that day's slots,
            // preselecting the stored selectedTimeSlot by code. Choosing an hour saves both the
            // slot and this day's date.
            val onDateSelectedListener: (VisitSlot) -> Unit = { visitSlot ->
                val adapter = HourRecyclerAdapter(
                    visitSlot.slots,
                    selectedTimeSlot
                ) {
                    this.selectedTimeSlot = it
                    this.selectedDate = visitSlot.date
                }

                // scroll smooth to the selected item (if necessary)
                if (adapter.initialSelectedPosition > 3) {
                    findViewById<RecyclerView>(R.id.recyclerViewHour).post {
                        smoothScrollerHour.targetPosition = adapter.initialSelectedPosition
                        findViewById<RecyclerView>(R.id.recyclerViewHour).layoutManager?.startSmoothScroll(smoothScrollerHour)
                    }
                }

                findViewById<RecyclerView>(R.id.recyclerViewHour).adapter = adapter
            }
            // The day adapter gets the full list, the resolved date and the listener that rebuilds
            // the hour list.
            val adapter = DateRecyclerAdapter(value, selectedDate, onDateSelectedListener)

            // scroll smooth to the selected item (if necessary)
            findViewById<RecyclerView>(R.id.recyclerViewDay).adapter = adapter
            if (adapter.initialSelectedPosition > 3) {
                findViewById<RecyclerView>(R.id.recyclerViewDay).post {
                    smoothScrollerDay.targetPosition = adapter.initialSelectedPosition
                    findViewById<RecyclerView>(R.id.recyclerViewDay).layoutManager?.startSmoothScroll(smoothScrollerDay)
                }
            }
        }

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.timetable_picker_layout, this, false))
        this.visibility = View.GONE

        // Save forwards the selection, while a tap on the shadow area discards it.
        findViewById<Button>(R.id.btnSave).setOnClickListener { saveAndClose() }
        findViewById<FrameLayout>(R.id.timetablePickerShadow).setOnClickListener { cancel() }
    }

    fun open(visit: Visit?, visitSlots: List<VisitSlot>, callback: (String, TimeSlot) -> Unit) {
        if (openCloseStatus != OPENCLOSE_STATUS.CLOSED)
            return

        onSaveCallback = callback

        // set selected date values
        selectedDate = visit?.date

        // set selected timeSlot values
        visit?.let {
            val slotRange = DateTimeUtils.rangeFromTimeSlot(it)
            if (slotRange != null && it.timeSlotStart != null && it.timeSlotEnd != null)
                // Built only when the range and both bounds exist; otherwise selectedTimeSlot
                // keeps its previous value.
                selectedTimeSlot = TimeSlot(slotRange, it.timeSlotStart, it.timeSlotEnd, false)
        }

        // populate visitSlots
        this.visitSlots = visitSlots

        openCloseStatus = OPENCLOSE_STATUS.OPENING
        this.visible()
        openCloseStatus = OPENCLOSE_STATUS.OPENED
    }

    fun close() {
        // Only an opened picker can close, so a second close, or a cancel after the picker has
        // already closed, does nothing.
        if (openCloseStatus != OPENCLOSE_STATUS.OPENED)
            return

        openCloseStatus = OPENCLOSE_STATUS.CLOSING
        this.gone()
        openCloseStatus = OPENCLOSE_STATUS.CLOSED
    }

    private fun cancel() {
        close()
    }

    private fun saveAndClose() {
        // The picker closes first. The callback fires only when a slot, a date and a callback are
        // all present; otherwise the selection is dropped silently.
        close()

        // send selected values to caller
        selectedTimeSlot?.let { selectedTimeSlotInner ->
            selectedDate?.let { selectedDateInnter ->
                onSaveCallback?.let { onSaveCallbackInner ->
                    onSaveCallbackInner(selectedDateInnter, selectedTimeSlotInner)
                }
            }
        }
    }

    /*
    PRIVATE INTERFACE
     */
    private enum class OPENCLOSE_STATUS {
        /**
         * OPENING and CLOSING are set and replaced within one call, so open() and close() only
         * ever see CLOSED or OPENED.
         */
        CLOSED,
        OPENING,
        OPENED,
        CLOSING
    }
}
