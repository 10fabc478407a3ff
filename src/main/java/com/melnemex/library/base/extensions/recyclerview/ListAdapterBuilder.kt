/*
 * Gathers a layout supplier, two item comparisons and a holder factory through a configuration
 * block, then builds a ListAdapter from them. build runs init, checks each field, and returns an
 * adapter that inflates a row from the layout for each new holder and binds the item at the
 * position on each bind. diffCallback at the end adapts the comparisons to DiffUtil and is also
 * used by BindingListAdapterBuilder. The list itself is given later through the adapter's
 * submitList.
 */
package com.melnemex.library.base.extensions.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds a ListAdapter whose rows are inflated from one layout. init must set layout,
 * compareItemsByReference, compareItemsByContent and viewHolderCreation; build throws
 * IllegalStateException when one is missing.
 */
class ListAdapterBuilder<T, VH : ListAdapterBuilder.ViewHolder<T>>(
    private val init: ListAdapterBuilder<T, VH>.() -> Unit
) {
    /**
     * A supplier rather than an Int: it is called in every onCreateViewHolder, so the value is
     * read when rows are created, not when build runs.
     */
    private var layoutRes: (() -> Int)? = null
    private var itemsTheSame: ((old: T, new: T) -> Boolean)? = null
    private var contentsTheSame: ((old: T, new: T) -> Boolean)? = null
    private var holderCreation: ((view: View, viewType: Int) -> VH)? = null

    fun layout(layoutRes: () -> Int) {
        this.layoutRes = layoutRes
    }

    fun compareItemsByReference(compare: (old: T, new: T) -> Boolean) {
        itemsTheSame = compare
    }

    fun compareItemsByContent(compare: (old: T, new: T) -> Boolean) {
        contentsTheSame = compare
    }

    fun viewHolderCreation(create: (view: View, viewType: Int) -> VH) {
        holderCreation = create
    }

    fun build(): ListAdapter<T, VH> {
        init()
        val layout = checkNotNull(layoutRes) { "layout not set" }
        val create = checkNotNull(holderCreation) { "viewHolderCreation not set" }
        val diff = diffCallback(
            checkNotNull(itemsTheSame) { "compareItemsByReference not set" },
            checkNotNull(contentsTheSame) { "compareItemsByContent not set" }
        )
        return object : ListAdapter<T, VH>(diff) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
                create(LayoutInflater.from(parent.context).inflate(layout(), parent, false), viewType)

            override fun onBindViewHolder(holder: VH, position: Int) {
                holder.bind(getItem(position))
            }
        }
    }

    abstract class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }
}

/**
 * DiffUtil asks areContentsTheSame only for pairs where areItemsTheSame returned true, so the
 * first lambda decides identity and the second decides whether a row must be rebound.
 */
internal fun <T> diffCallback(
    itemsTheSame: (old: T, new: T) -> Boolean,
    contentsTheSame: (old: T, new: T) -> Boolean
): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = itemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = contentsTheSame(oldItem, newItem)
}
