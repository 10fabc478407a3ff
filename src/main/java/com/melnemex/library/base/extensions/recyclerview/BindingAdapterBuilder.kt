/*
 * Binding counterpart of createListAdapter: it passes the configuration block to a
 * BindingListAdapterBuilder and returns the ListAdapter that builder produces.
 */
package com.melnemex.library.base.extensions.recyclerview

import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

fun <B : ViewBinding, T, VH : BindingListAdapterBuilder.ViewHolder<B, T>> createBindingListAdapter(
    init: BindingListAdapterBuilder<B, T, VH>.() -> Unit
): ListAdapter<T, VH> =
    BindingListAdapterBuilder(init).build()
