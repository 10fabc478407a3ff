/*
 * Lists time-slot codes in TurnListViewHolder rows and highlights the row whose code equals
 * selectedTimeSlotCode. Callers pass the codes and the selection together to submitList, which
 * stores the selection and then hands a new list to ListAdapter. onBindViewHolder compares each
 * code against the stored selection. Because contents are never reported as equal, matching items
 * are rebound after a diff, so a changed selection reaches rows whose code did not change.
 */
package com.melnemex.feature.turnscheduled.presentation.page.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.melnemex.feature.turnscheduled.R

class TurnScheduledPageAdapter(
    private val shouldShowDetails: Boolean,
    val onItemClick: (String) -> Unit
) : ListAdapter<String, TurnListViewHolder>(
    object : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            // Two rows count as the same item exactly when their codes are equal.
            return oldItem == newItem
        }

        // Always rebind so the selection state gets refreshed
        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return false
        }

    }
) {

    var selectedTimeSlotCode: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TurnListViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_turn_for_later,
            parent,
            false
        )
    ) {
        onItemClick.invoke(it)
    }

    override fun onBindViewHolder(holder: TurnListViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem, currentItem == selectedTimeSlotCode, shouldShowDetails)
    }

    fun submitList(timeSlotCodes: List<String>, selectedTimeSlotCode: String?) {
        // The selection is stored first so that binds caused by this submission already compare
        // against the new value.
        this.selectedTimeSlotCode = selectedTimeSlotCode
        // A new list instance is passed because ListAdapter ignores a submission of the list it
        // already holds.
        super.submitList(timeSlotCodes.toMutableList())
    }
}
