/*
 * Renders one rating-option row in a list. The checkbox and the text come from the bound item, and
 * taps on the row report that item to the caller's callback.
 */
package com.eltetix.ui.alerts.newrateservice.presentation

import android.view.View
import com.melnemex.databinding.ItemRatingOptionBinding
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder

class NewRateServiceOptionViewHolder(
    itemView: View,
    private val onClick: (SelectableServiceRatingOption) -> Unit,
) : ListAdapterBuilder.ViewHolder<SelectableServiceRatingOption>(itemView) {

    private val binding = ItemRatingOptionBinding.bind(itemView)

    override fun bind(item: SelectableServiceRatingOption) {
        // The checked state is reset from the item on every bind, so a recycled view doesn't keep
        // a previous row's check.
        binding.cbRatingOption.setChecked(item.isSelected)
        binding.tvRatingOption.text = item.option.message
        // The row and the checkbox both pass the same item to onClick, so a tap on either counts
        // as a selection of that option.
        binding.root.setOnClickListener { onClick(item) }
        binding.cbRatingOption.setOnClickListener { onClick(item) }
    }
}
