/*
 * Binds an image block into an image view and an optional icon button, with the image loaded from
 * a URL through Coil or set from a drawable resource. Both bind overloads first apply the row
 * background from the base holder. They then send image taps to the block callback, and button
 * taps to the item callback along with the button's clickable item.
 */
package com.melnemex.feature.detail.presentation.blocks

import android.view.View
import coil.load
import com.melnemex.core.ds.atom.button.IconButtonState
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentImageBinding

class BlockImageViewHolder(
    private val binding: ItemDetailContentImageBinding
) : BlockViewHolder(binding.root) {

    fun bind(
        block: DetailBlock.ImageUrl,
        handleBlockClicked: (DetailBlock) -> Unit,
        handleOnBlockItemClicked: (DetailBlock, DetailBlock.ClickableItem) -> Unit,
    ) {
        super.bind(block)

        binding.iv.load(block.imageUrl)
        binding.iv.setOnClickListener {
            handleBlockClicked(block)
        }

        val button = block.button
        // Holders are reused, so a block without a button must hide any button an earlier block
        // showed; otherwise a stale icon stays on screen.
        if (button == null) {
            binding.iconButton.visibility = View.GONE
        } else {
            binding.iconButton.setDsIcon(button.imageRes)
            // The enabled flag only picks the design-system state; the click listener below is
            // attached whatever the flag is.
            binding.iconButton.setDsState(if (button.isEnabled) IconButtonState.ENABLED else IconButtonState.DISABLED)
            binding.iconButton.setOnClickListener {
                handleOnBlockItemClicked(block, button.clickableItem)
            }
            binding.iconButton.visibility = View.VISIBLE
        }
    }

    fun bind(
        block: DetailBlock.Image,
        handleBlockClicked: (DetailBlock) -> Unit,
        handleOnBlockItemClicked: (DetailBlock, DetailBlock.ClickableItem) -> Unit,
    ) {
        super.bind(block)

        // This follows the same flow as the URL overload, but the image comes from a local
        // resource, so no asynchronous load is started.
        binding.iv.setImageResource(block.imageRes)
        binding.iv.setOnClickListener {
            handleBlockClicked(block)
        }

        val button = block.button
        if (button == null) {
            binding.iconButton.visibility = View.GONE
        } else {
            binding.iconButton.setDsIcon(button.imageRes)
            binding.iconButton.setDsState(if (button.isEnabled) IconButtonState.ENABLED else IconButtonState.DISABLED)
            binding.iconButton.setOnClickListener {
                handleOnBlockItemClicked(block, button.clickableItem)
            }
            binding.iconButton.visibility = View.VISIBLE
        }
    }
}
