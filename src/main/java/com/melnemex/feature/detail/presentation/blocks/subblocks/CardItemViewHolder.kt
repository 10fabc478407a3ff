/*
 * Holds one content card row: its width is fixed once when the holder is created, and each bind
 * fills title, subtitle, content and interaction state. The two-argument bind also clears and
 * reattaches the tap handler.
 */
package com.melnemex.feature.detail.presentation.blocks.subblocks

import com.melnemex.feature.detail.data.dto.CardItem
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentCardBinding
import com.melnemex.generic.framework.extension.dpToPx
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import kotlin.math.roundToInt

class CardItemViewHolder(private val binding: ItemDetailContentCardBinding) :
    ListAdapterBuilder.ViewHolder<CardItem>(binding.root) {

    init {
        val context = itemView.context
        val metrics = context.resources.displayMetrics
        // Screen width in dp minus a fixed 112; for example 1080 px at density 2.625 gives 411.4 −
        // 112 = 299.4, which is rounded to 299 before dpToPx.
        val devicesWidthDps: Float = metrics.widthPixels / metrics.density - diendasModuleMargin

        val layoutParams = binding.root.layoutParams
        layoutParams.width = context.dpToPx(devicesWidthDps.roundToInt())
        binding.root.layoutParams = layoutParams
    }

    fun bind(item: CardItem, onItemClickListener: (DetailBlock.ClickableItem) -> Unit) {
        bind(item)

        val clickableItem = item.clickableItem
        // Holders are recycled, so a listener left from an earlier item must be cleared when this
        // item has no clickable item.
        binding.root.setOnClickListener(null)
        clickableItem?.run {
            binding.root.setOnClickListener {
                onItemClickListener(clickableItem)
            }
        }
    }

    override fun bind(item: CardItem) = with(binding) {
        tvTitle.text = item.title
        tvSubtitle.text = item.subtitle
        tvContent.text = item.content
        root.setDsHasInteraction(item.isClickable)
    }

    private companion object {
        const val diendasModuleMargin = 112
    }
}
