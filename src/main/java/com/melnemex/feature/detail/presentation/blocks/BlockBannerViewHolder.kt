/*
 * Binds a banner block to a design-system banner view. It copies the title, body, icon and
 * interaction flag, maps the block's banner type to the view's variant, and sends a tap on the
 * banner to the block-level click callback.
 */
package com.melnemex.feature.detail.presentation.blocks

import com.melnemex.core.ds.molecules.banner.BannerVariant
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentBannerBinding

class BlockBannerViewHolder(
    val binding: ItemDetailContentBannerBinding
) : BlockViewHolder(binding.root) {

    fun bind(
        block: DetailBlock.Banner,
        handleBlockClicked: (DetailBlock) -> Unit,
        handleBlockItemClicked: (DetailBlock, DetailBlock.ClickableItem) -> Unit
    ) {
        super.bind(block)
        binding.banner.setDsTitle(block.title)
        binding.banner.setDsBody(block.subtitle)
        binding.banner.setDsIcon(block.iconRes)
        binding.banner.setDsHasInteraction(block.hasInteraction)
        // This when is used as an argument, so it must cover all four BannerType values. Adding a
        // type to DetailBlock.Banner will not compile until it is mapped to a variant here.
        binding.banner.setDsVariant(
            when (block.bannerType) {
                DetailBlock.Banner.BannerType.INFORMATION -> BannerVariant.INFORMATION
                DetailBlock.Banner.BannerType.SUCCESS -> BannerVariant.SUCCESS
                DetailBlock.Banner.BannerType.WARNING -> BannerVariant.WARNING
                DetailBlock.Banner.BannerType.ERROR -> BannerVariant.ERROR
            }
        )
        binding.banner.setOnClickListener {
            handleBlockClicked(block)
        }
    }
}
