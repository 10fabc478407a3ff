/*
 * Shows one FAQ question and answer as a card in a ListAdapterBuilder list, and lets a tap on the
 * whole card open or close the answer. Each bind puts the card back into its closed look, so a
 * recycled card never keeps a previous item's open answer or turned chevron. A tap rotates the
 * chevron and fades the answer in or out, according to the holder's opened flag.
 */
package com.melnemex.library.libfaqs.presentation

import android.view.View
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq
import com.melnemex.generic.framework.extension.view.fadeIn
import com.melnemex.generic.framework.extension.view.fadeOutAndGone
import com.melnemex.generic.framework.extension.view.rotateAnim
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.melnemex.library.libfaqs.databinding.ItemFaqCardBinding

class FaqViewHolder(
    containerView: View
) : ListAdapterBuilder.ViewHolder<BaseFaq>(containerView) {

    private val binding = ItemFaqCardBinding.bind(itemView)

    /**
     * The expanded state belongs to this holder, not to the bound item. bind sets the texts and
     * resets this flag, the answer's visibility and the chevron.
     */
    private var opened = false

    override fun bind(item: BaseFaq): Unit = itemView.run {
        binding.tvQuestion.text = item.question
        binding.tvAnswer.text = item.answer
        opened = false
        // Running animations are cancelled before the values are reset. Otherwise a fade or
        // rotation still running from the previous item could finish after bind and overwrite
        // alpha or rotation.
        binding.tvAnswer.animate().cancel()
        binding.tvAnswer.clearAnimation()
        // A fade-out cancelled part way can leave alpha below 1, so alpha is reset here. A later
        // fadeIn then starts from a known state.
        binding.tvAnswer.alpha = 1F
        binding.tvAnswer.visibility = View.GONE
        binding.ivChevron.animate().cancel()
        binding.ivChevron.clearAnimation()
        binding.ivChevron.rotation = 0F
        // The listener is set on itemView, so the whole card is clickable. Setting it again on
        // every bind replaces the previous listener rather than adding a second one.
        setOnClickListener {
            if (opened) {
                binding.ivChevron.rotateAnim(0F, 300)
                binding.tvAnswer.fadeOutAndGone()
            } else {
                binding.ivChevron.rotateAnim(180F, 300)
                binding.tvAnswer.fadeIn()
            }
            // The flag flips after the animations start, so it records the state the card is
            // heading to. A second tap during an animation starts the reverse animation.
            opened = !opened
        }
    }
}
