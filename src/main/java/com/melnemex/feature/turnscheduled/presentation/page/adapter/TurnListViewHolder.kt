/*
 * Binds a row for one time-slot code: the code is shown through toPrettyFormat from
 * TimeSlotCodeToPrettyFormat, and a tap passes the same code back to the owner. The three-argument
 * bind first runs the basic bind, then applies the selected state and shows the detail block only
 * when the row is both selected and allowed to show details.
 */
package com.melnemex.feature.turnscheduled.presentation.page.adapter

import android.view.View

import com.melnemex.core.domain.usecase.TimeSlotCodeToPrettyFormat
import com.melnemex.feature.turnscheduled.databinding.ItemTurnForLaterBinding
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder

class TurnListViewHolder(
    itemView: View,
    private val onItemClick: (String) -> Unit
) : ListAdapterBuilder.ViewHolder<String>(itemView), TimeSlotCodeToPrettyFormat {

    private val binding = ItemTurnForLaterBinding.bind(itemView)

    override fun bind(item: String) {
        binding.tvTurn.text = item.toPrettyFormat()

        binding.root.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    fun bind(item: String, isSelected: Boolean, shouldShowDetails: Boolean) {
        bind(item)
        binding.root.isSelected = isSelected
        // Example: with isSelected true and shouldShowDetails false, clTurn is hidden, so the row
        // is highlighted but stays collapsed.
        if (isSelected && shouldShowDetails) binding.clTurn.visible() else binding.clTurn.gone()
    }
}
