/*
 * Renders a description block as a Compose composable inside the row's ComposeView, and replaces
 * the composition on every bind.
 */
package com.melnemex.feature.detail.presentation.blocks

import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentDescriptionBinding

class BlockDescriptionViewHolder(
    private val binding: ItemDetailContentDescriptionBinding
) : BlockViewHolder(binding.root) {

    fun bind(
        block: DetailBlock.Description,
        handleBlockClicked: (DetailBlock) -> Unit,
        handleOnBlockItemClicked: (DetailBlock, DetailBlock.ClickableItem) -> Unit
    ) {
        binding.composeView.setContent {
            DetailBlockDescription(
                detailBlock = block,
            )
        }
    }
}
