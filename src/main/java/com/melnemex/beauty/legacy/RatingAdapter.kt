/*
 * Shows a list of options, each a text with a checkbox, and reports every toggle to a listener
 * with its position. Option text comes from the cause map keyed by position. The adapter keeps its
 * own checked map so a recycled row shows the right state when bound again. Tapping either the
 * checkbox or the text changes the state, records it and notifies the listener.
 */
package com.melnemex.beauty.legacy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnemex.beauty.R

@Deprecated(message = "This is not following the new architecture")
class RatingAdapter(private val cause: HashMap<Int, String>,
                    val listener: RecyclerClickListener)
    : RecyclerView.Adapter<RatingAdapter.RatingViewHolder>() {

    interface RecyclerClickListener {
        fun onPositionClicked(position: Int, status: Boolean)
    }

    /**
     * Positions never toggled have no entry and count as unchecked.
     */
    private val checked = HashMap<Int, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        return RatingViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_beauty_rating_options, parent,
                        false))
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        // cause is read by position, so it needs keys 0 to size minus 1; a missing key leaves the
        // row's text null.
        holder.itemView.findViewById<TextView>(R.id.tv)
                .text = cause[position]
        holder.itemView.findViewById<CheckBox>(R.id.cb).isChecked = checked[position] == true
        holder.itemView.findViewById<CheckBox>(R.id.cb)
                .setOnClickListener {
                    // The checkbox has already toggled itself by the time this runs, so its
                    // current isChecked is the new state.
                    checked[position] = holder.itemView.findViewById<CheckBox>(R.id.cb).isChecked
                    listener.onPositionClicked(position,
                        holder.itemView.findViewById<CheckBox>(R.id.cb).isChecked)
                }
        holder.itemView.findViewById<TextView>(R.id.tv)
                .setOnClickListener {
                    // Tapping the text does not toggle the box, so the state is flipped by hand
                    // first.
                    holder.itemView.findViewById<CheckBox>(R.id.cb).isChecked =
                            !(holder.itemView.findViewById<CheckBox>(R.id.cb).isChecked)
                    checked[position] = holder.itemView.findViewById<CheckBox>(R.id.cb).isChecked
                    listener.onPositionClicked(position,
                        holder.itemView.findViewById<CheckBox>(R.id.cb).isChecked)
                }
    }

    override fun getItemCount(): Int = cause.size

    inner class RatingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
