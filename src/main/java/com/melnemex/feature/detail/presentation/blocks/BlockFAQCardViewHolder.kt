/*
 * Binds an FAQ block to a card with an optional title, body text and a contact section. The
 * contact's address and phone each decide whether their button is shown, and each button reports
 * the block with its own clickable item. A tap on the card reports only the block.
 */
package com.melnemex.feature.detail.presentation.blocks

import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.databinding.ItemDetailContentFaqCardBinding
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible

class BlockFAQCardViewHolder(
    private val binding: ItemDetailContentFaqCardBinding
) : BlockViewHolder(binding.root) {

    fun bind(
        block: DetailBlock.FAQ,
        handleBlockClicked: (DetailBlock) -> Unit,
        handleOnBlockItemClicked: (DetailBlock, DetailBlock.ClickableItem) -> Unit
    ) {
        super.bind(block)
        // Only a null title hides the heading; an empty string is still shown, unlike in the list
        // holders.
        if (block.title == null) {
            binding.tvTitle.gone()
        } else {
            binding.tvTitle.text = block.title
            binding.tvTitle.visible()
        }
        binding.tvBody.text = block.body
        binding.ivHubInfoIcon.setImageResource(block.contactInfo.iconRes)
        binding.tvHubInfoName.text = block.contactInfo.title
        if (block.contactInfo.address == null) {
            // The address text is cleared so a recycled card does not keep the previous block's
            // address.
            binding.tvHubInfoAddress.text = null
            binding.btnHubInfoGo.gone()
        } else {
            binding.tvHubInfoAddress.text = block.contactInfo.address
            // The go button's label is the block's secondButtonTitle, not the address, and a tap
            // sends mapClickItem.
            binding.btnHubInfoGo.text = block.secondButtonTitle
            binding.btnHubInfoGo.visible()
            binding.btnHubInfoGo.setOnClickListener {
                handleOnBlockItemClicked(block, block.mapClickItem)
            }
        }
        if (block.contactInfo.phone == null) {
            binding.btnHubInfoCall.gone()
        } else {
            // The phone number itself becomes the call button's label.
            binding.btnHubInfoCall.text = block.contactInfo.phone
            binding.btnHubInfoCall.visible()
            binding.btnHubInfoCall.setOnClickListener {
                handleOnBlockItemClicked(block, block.phoneClickItem)
            }
        }
        binding.cvHubInfo.setOnClickListener {
            handleBlockClicked(block)
        }
    }

}
