/*
 * Builds a RecyclerView list adapter for summary rows, wiring row inflation, item diffing and
 * holder creation through the shared binding-adapter builder.
 */
package com.melnemex.works.presentation.summary

import androidx.recyclerview.widget.ListAdapter

import com.melnemex.library.base.extensions.recyclerview.createBindingListAdapter
import com.melnemex.works.databinding.RowSummaryItemBinding
import com.melnemex.works.presentation.summary.SummaryItemViewHolder.Height

fun getSummaryListAdapter(height: Height = Height.SMALL): ListAdapter<SummaryItem, SummaryItemViewHolder> =
    createBindingListAdapter<RowSummaryItemBinding, SummaryItem, SummaryItemViewHolder> {
        holderViewBinding { inflater, parent -> RowSummaryItemBinding.inflate(inflater, parent, false) }
        // Items are identified by their title
        compareItemsByReference { o, n -> o.title == n.title }
        compareItemsByContent { o, n -> o == n }
        // The height is captured once here, so every holder from this adapter gets the same
        // vertical padding; it defaults to SMALL.
        viewHolderCreation { binding, _ -> SummaryItemViewHolder(binding, height) }
    }
