package com.melnemex.generic.ui.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a fixed list; a click on a row passes its item to the listener. Subclasses
 * create their holders.
 */
abstract class BaseAdapter<T>(
    private val items: List<T>,
    private val listener: (T) -> Unit
) : RecyclerView.Adapter<BaseAdapter.Holder<T>>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder<T>, position: Int) {
        holder.bind(items[position], listener)
    }

    abstract class Holder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: T, listener: (T) -> Unit) {
            itemView.bindItem(item)
            itemView.setOnClickListener { listener(item) }
        }

        protected abstract fun View.bindItem(item: T)
    }
}
