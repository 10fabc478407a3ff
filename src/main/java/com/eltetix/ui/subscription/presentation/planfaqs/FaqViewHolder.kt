/*
 * Shows one FAQ as a question row whose answer expands and collapses on tap, with the chevron
 * rotated to match. The expanded flag lives in the holder, not in the Faq. So bind must return a
 * reused holder to its closed state before it wires the click toggle.
 */
package com.eltetix.ui.subscription.presentation.planfaqs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnemex.core.domain.model.newmodel.faq.child.Faq
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.rotateAnim
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.melnemex.relax.R

class FaqViewHolder(itemView: View) : ListAdapterBuilder.ViewHolder<Faq>(itemView) {

    private val title: TextView = itemView.findViewById(R.id.tvTitle)
    private val subtitle: TextView = itemView.findViewById(com.melnemex.fit.R.id.tvSubtitle)
    private val chevron: ImageView = itemView.findViewById(com.melnemex.R.id.ivChevron)

    /**
     * The open state belongs to this holder rather than to the Faq. bind closes a holder left open
     * by the item it showed before.
     */
    private var isOpen: Boolean = false

    override fun bind(item: Faq) {
        title.text = item.question
        subtitle.text = item.answer
        if (isOpen) {
            // Stops a running chevron animation so it cannot finish after the rotation is reset to
            // the closed 90 degrees.
            chevron.animate().cancel()
            chevron.rotation = 90f
            subtitle.gone()
            isOpen = false
        }

        itemView.setOnClickListener {
            if (isOpen) {
                chevron.rotateAnim(90f, 300L)
                subtitle.gone()
            } else {
                chevron.rotateAnim(-90f, 300L)
                subtitle.visible()
            }
            // Flipped after the animation calls, so each branch acts on the state from before the
            // tap.
            isOpen = !isOpen
        }
    }

}
