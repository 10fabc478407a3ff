package com.melnemex.core.resources.ui

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows hold only values, so two rows are the same item when they are equal.
 */
class DiffCallback : DiffUtil.ItemCallback<RowView>() {
    override fun areItemsTheSame(oldItem: RowView, newItem: RowView): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: RowView, newItem: RowView): Boolean = oldItem == newItem
}

/**
 * The same rule for the sub rows of the taxes tooltip.
 */
class DiffCallbackInfo : DiffUtil.ItemCallback<SubRowView>() {
    override fun areItemsTheSame(oldItem: SubRowView, newItem: SubRowView): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: SubRowView, newItem: SubRowView): Boolean = oldItem == newItem
}
