/*
 * Fills a ChipGroup with one freshly inflated chip per list item, each showing its string-resource
 * title and its icon. The heading is hidden when the title is null or empty, and a tap on the
 * group reports the block.
 */
package com.melnemex.feature.detail.presentation.blocks

import android.view.LayoutInflater
import android.view.View
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentChipBinding
import com.melnemex.feature.detail.databinding.ItemDetailContentChipsBinding

class BlockChipListViewHolder(
    val binding: ItemDetailContentChipsBinding
) : BlockViewHolder(binding.root) {

    fun bind(
        block: DetailBlock.ChipListItems,
        handleBlockClicked: (DetailBlock) -> Unit,
        handleOnBlockItemClicked: (DetailBlock, DetailBlock.ClickableItem) -> Unit
    ) {
        super.bind(block)
        val context = itemView.context
        binding.chipGroup.setOnClickListener {
            handleBlockClicked(block)
        }
        if (block.title?.isNotEmpty() == true) {
            binding.tvTitle.text = block.title
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        // A recycled holder still holds chips from the last block it showed, so the group is
        // emptied first. Without this, chips would pile up on every bind.
        binding.chipGroup.removeAllViews()
        // Each chip is inflated with attachToParent false and then added by addView, so it is
        // attached exactly once while still getting the group's layout params.
        block.listItems.forEachIndexed { _, chipItem ->
            val chipBinding = ItemDetailContentChipBinding.inflate(LayoutInflater.from(context), binding.chipGroup, false)
            val chip = chipBinding.root
            "".apply {
                chip.setDsText(context.getString(chipItem.titleRes))
                chip.setDsIcon(chipItem.iconRes)
            }
            binding.chipGroup.addView(chip)
        }
    }
}
