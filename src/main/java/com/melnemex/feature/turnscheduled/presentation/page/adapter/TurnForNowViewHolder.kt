/*
 * Binds a row that shows a fixed localized string instead of the bound item's value, and forwards
 * taps to a callback that receives no slot code.
 */
package com.melnemex.feature.turnscheduled.presentation.page.adapter

import android.view.View

import com.melnemex.core.domain.usecase.TimeSlotCodeToPrettyFormat
import com.melnemex.feature.turnscheduled.R
import com.melnemex.feature.turnscheduled.databinding.ItemTurnForNowBinding
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder

class TurnForNowViewHolder(
    itemView: View,
    private val onItemClick: () -> Unit
) : ListAdapterBuilder.ViewHolder<String>(itemView), TimeSlotCodeToPrettyFormat {

    private val binding = ItemTurnForNowBinding.bind(itemView)

    override fun bind(item: String) {
        binding.tvTurn.text = itemView.context.getString(R.string.beauty_scheduled_turn_now)

        // The listener is set again on every bind, so a recycled view only ever calls this
        // holder's callback.
        binding.root.setOnClickListener {
            onItemClick.invoke()
        }
    }

}
