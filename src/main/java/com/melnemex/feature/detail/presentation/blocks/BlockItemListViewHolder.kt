/*
 * Binds a list block by rendering the DetailBlockItemList composable inside a ComposeView, after
 * the base holder sets the background. Taps on an item report both the block and the tapped item;
 * the composable's general click reports only the block.
 */
package com.melnemex.feature.detail.presentation.blocks

import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentListBinding

class BlockItemListViewHolder(
    val binding: ItemDetailContentListBinding
) : BlockViewHolder(binding.root) {

    fun bind(
        block: DetailBlock.ItemList,
        handleBlockClicked: (DetailBlock) -> Unit,
        handleBlockItemClicked: (DetailBlock, DetailBlock.ClickableItem) -> Unit,
    ) {
        super.bind(block)

        binding.composeView.setContent {
            DetailBlockItemList(
                block = block,
                onItemClick = {
                    handleBlockItemClicked(block, it)
                },
                onClick = {
                    handleBlockClicked(block)
                }
            )
        }
    }
}
