/*
 * Binds a title block into a title text, a top spacer and three optional secondary texts, after
 * the base holder sets the background. Taps anywhere on the row report the block through the block
 * callback.
 */
package com.melnemex.feature.detail.presentation.blocks

import android.content.Context
import android.view.View
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentTitleBinding
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible

class BlockTitleViewHolder(
    val context: Context,
    private val binding: ItemDetailContentTitleBinding,
) : BlockViewHolder(binding.root) {

    fun bind(
        block: DetailBlock.Title,
        handleBlockClicked: (DetailBlock) -> Unit,
        handleOnBlockItemClicked: (DetailBlock, DetailBlock.ClickableItem) -> Unit,
    ) {
        super.bind(block)

        binding.tv.text = block.title
        // GONE removes the spacer from layout entirely, so hiding it pulls the title up instead of
        // leaving an empty gap.
        binding.space.visibility = if (block.hideTopPadding) View.GONE else View.VISIBLE

        val subtitle = block.subtitle
        // Subtitle, detail and subdetail share one rule: null or "" hides the view, and any other
        // text is set and shown. Because both branches set visibility, a reused holder never keeps
        // a view shown from an earlier block.
        if (subtitle.isNullOrEmpty()) {
            binding.tvSubtitle.gone()
        } else {
            binding.tvSubtitle.setText(subtitle)
            binding.tvSubtitle.visible()
        }

        val detail = block.detail
        if (detail.isNullOrEmpty()) {
            binding.tvDetail.gone()
        } else {
            binding.tvDetail.setText(detail)
            binding.tvDetail.visible()
        }

        val subdetail = block.subdetail
        if (subdetail.isNullOrEmpty()) {
            binding.tvSubdetail.gone()
        } else {
            binding.tvSubdetail.setText(subdetail)
            binding.tvSubdetail.visible()
        }

        binding.root.setOnClickListener {
            handleBlockClicked(block)
        }
    }
}
