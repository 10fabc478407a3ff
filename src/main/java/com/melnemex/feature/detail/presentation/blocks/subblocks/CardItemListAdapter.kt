/*
 * Shows CardItem values as RecyclerView cards, diffing each submitted list with DiffUtil and
 * sending taps on clickable cards to one listener that can be swapped at any time through
 * setItemOnClickListener.
 */
package com.melnemex.feature.detail.presentation.blocks.subblocks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melnemex.feature.detail.data.dto.CardItem
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentCardBinding

class CardItemListAdapter : ListAdapter<CardItem, CardItemViewHolder>(
    object : DiffUtil.ItemCallback<CardItem>() {
        /**
         * Identity here is full equality, so any field change makes DiffUtil treat the item as
         * removed and inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: CardItem, newItem: CardItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: CardItem, newItem: CardItem): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }
) {
    var clickListener: (DetailBlock.ClickableItem) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardItemViewHolder {
        val binding = ItemDetailContentCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardItemViewHolder, position: Int) {
        val item = getItem(position)
        // The lambda reads clickListener when the card is tapped, not when it is bound, so a
        // listener set after binding still reaches rows already on screen.
        holder.bind(item = item) { clickableItem ->
            clickListener(clickableItem)
        }
    }

    fun setItemOnClickListener(listener: (DetailBlock.ClickableItem) -> Unit) {
        this.clickListener = listener
    }
}
