/*
 * Creates a RecyclerView ListAdapter by passing the configuration block to a ListAdapterBuilder
 * and building it.
 */
package com.melnemex.library.base.extensions.recyclerview

import androidx.recyclerview.widget.ListAdapter

fun <T, VH : ListAdapterBuilder.ViewHolder<T>> createListAdapter(
    init: ListAdapterBuilder<T, VH>.() -> Unit
): ListAdapter<T, VH> =
    ListAdapterBuilder(init).build()
