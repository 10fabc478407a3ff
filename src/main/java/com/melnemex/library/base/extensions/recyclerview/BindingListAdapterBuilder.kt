/*
 * Collects four lambdas through a configuration block and turns them into a ListAdapter. build
 * runs init first, so the setter calls inside it fill the four nullable fields, and then checks
 * each field. The two comparisons are wrapped by diffCallback from ListAdapterBuilder.kt. The
 * returned adapter keeps the inflate and create lambdas. For each new row it inflates a binding
 * from the parent's context and passes it, with the view type, to the holder factory. Each bind
 * hands the item at that position to the holder.
 */
package com.melnemex.library.base.extensions.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Like [ListAdapterBuilder], but each row is inflated through holderViewBinding and its holder
 * gets the binding. build throws IllegalStateException when a part is missing.
 */
class BindingListAdapterBuilder<B : ViewBinding, T, VH : BindingListAdapterBuilder.ViewHolder<B, T>>(
    private val init: BindingListAdapterBuilder<B, T, VH>.() -> Unit
) {
    private var inflateBinding: ((inflater: LayoutInflater, parent: ViewGroup?) -> B)? = null
    private var itemsTheSame: ((old: T, new: T) -> Boolean)? = null
    private var contentsTheSame: ((old: T, new: T) -> Boolean)? = null
    private var holderCreation: ((binding: B, viewType: Int) -> VH)? = null

    fun holderViewBinding(inflate: (inflater: LayoutInflater, parent: ViewGroup?) -> B) {
        inflateBinding = inflate
    }

    fun compareItemsByReference(compare: (old: T, new: T) -> Boolean) {
        itemsTheSame = compare
    }

    fun compareItemsByContent(compare: (old: T, new: T) -> Boolean) {
        contentsTheSame = compare
    }

    fun viewHolderCreation(create: (binding: B, viewType: Int) -> VH) {
        holderCreation = create
    }

    /**
     * Each call reruns init before reading the fields, so calling build twice makes a second
     * adapter from the same block.
     */
    fun build(): ListAdapter<T, VH> {
        init()
        val inflate = checkNotNull(inflateBinding) { "holderViewBinding not set" }
        val create = checkNotNull(holderCreation) { "viewHolderCreation not set" }
        val diff = diffCallback(
            checkNotNull(itemsTheSame) { "compareItemsByReference not set" },
            checkNotNull(contentsTheSame) { "compareItemsByContent not set" }
        )
        return object : ListAdapter<T, VH>(diff) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
                create(inflate(LayoutInflater.from(parent.context), parent), viewType)

            override fun onBindViewHolder(holder: VH, position: Int) {
                holder.bind(getItem(position))
            }
        }
    }

    /**
     * The binding is only a constructor parameter and is not stored here, so a subclass must keep
     * its own reference to reach the views in bind.
     */
    abstract class ViewHolder<B : ViewBinding, T>(binding: B) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: T)
    }
}
