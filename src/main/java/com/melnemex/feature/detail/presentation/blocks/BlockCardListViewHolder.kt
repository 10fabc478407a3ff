/*
 * Shows a block's card items in a horizontal RecyclerView under an optional heading. A tap on an
 * item reports the block together with that item, while a tap on the list view reports only the
 * block.
 */
package com.melnemex.feature.detail.presentation.blocks

import android.view.View
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentHorizontalListBinding
import com.melnemex.feature.detail.presentation.blocks.subblocks.CardItemListAdapter

class BlockCardListViewHolder(
    val binding: ItemDetailContentHorizontalListBinding
) : BlockViewHolder(binding.root) {

    /**
     * One adapter per holder, attached once in init, so each bind only submits a new list instead
     * of rebuilding the adapter.
     */
    val adapter = CardItemListAdapter()
    init {
        binding.rv.adapter = adapter
    }

    fun bind(
        block: DetailBlock.CardListItems,
        handleBlockClicked: (DetailBlock) -> Unit,
        handleOnBlockItemClicked: (DetailBlock, DetailBlock.ClickableItem) -> Unit
    ) {
        super.bind(block)
        adapter.submitList(block.listItems)
        adapter.setItemOnClickListener {
            handleOnBlockItemClicked(block, it)
        }
        binding.rv.setOnClickListener {
            handleBlockClicked(block)
        }
        // A null title and an empty title both hide the heading, and GONE also removes the space
        // it takes up.
        if (block.title?.isNotEmpty() == true) {
            binding.tvTitle.text = block.title
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
    }
}
