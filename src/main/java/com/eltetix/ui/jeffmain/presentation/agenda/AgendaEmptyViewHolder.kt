/*
 * Recycler row for the empty agenda state. Binding ignores the String item and routes the embedded
 * view's button tap to this holder's callback, replacing any earlier listener on rebind.
 */
package com.eltetix.ui.jeffmain.presentation.agenda

import com.melnemex.databinding.ItemAgendaEmptyBinding
import com.melnemex.library.base.extensions.recyclerview.BindingListAdapterBuilder

class AgendaEmptyViewHolder(
    private val binding: ItemAgendaEmptyBinding,
    val onItemButtonClick: () -> Unit
) : BindingListAdapterBuilder.ViewHolder<ItemAgendaEmptyBinding, String>(binding) {

    override fun bind(item: String) {
        binding.agendaEmptyViewItem.setOnButtonClickListener {
            onItemButtonClick.invoke()
        }
    }
}
