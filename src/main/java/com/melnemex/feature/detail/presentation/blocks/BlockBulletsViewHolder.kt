/*
 * Shows a bullet-list block as a Compose composable inside the row's ComposeView, and turns a tap
 * on the list into the block-level click callback.
 */
package com.melnemex.feature.detail.presentation.blocks

import androidx.annotation.ColorInt
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentBulletsBinding

class BlockBulletsViewHolder(
    val binding: ItemDetailContentBulletsBinding,
    @ColorInt
    val accentColor: Int
) : BlockViewHolder(binding.root) {

    fun bind(
        block: DetailBlock.BulletList,
        handleBlockClicked: (DetailBlock) -> Unit,
        handleOnBlockItemClicked: (DetailBlock, DetailBlock.ClickableItem) -> Unit
    ) {
        // Each bind calls setContent again, which replaces the earlier composition, so a recycled
        // row shows only the newest block.
        binding.composeView.setContent {
            DetailBlockBulletList(
                detailBlock = block,
                onClick = {
                    handleBlockClicked(block)
                }
            )
        }
    }
}
