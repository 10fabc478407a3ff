/*
 * Supplies a single footer row for the services list, and a tap anywhere on that row calls the
 * onItemClick passed to the constructor.
 */
package com.melnemex.relax.ui.services.presentation.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.relax.R

class RelaxServicesListFooterAdapter(
    private val onItemClick: () -> Unit
) : RecyclerView.Adapter<RelaxServicesListFooterAdapter.ViewHolder>() {

    init {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_relax_service_footer, parent, false),
            onItemClick
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The count is always exactly one, so onBindViewHolder ignores position and the adapter has no
     * data to update.
     */
    override fun getItemCount() = 1

    class ViewHolder(
        itemView: View,
        private val onItemClick: () -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each bind sets a fresh listener on the whole row, which replaces any earlier one.
         */
        fun bind() {
            itemView.setOnClickListener {
                onItemClick()
            }
        }
    }
}
