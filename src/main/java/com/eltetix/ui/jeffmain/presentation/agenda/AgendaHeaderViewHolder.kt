/*
 * Recycler row for a section header that shows the bound String as its text and holds no click
 * handling or other state.
 */
package com.eltetix.ui.jeffmain.presentation.agenda

import com.melnemex.databinding.ItemAgendaHeaderBinding
import com.melnemex.library.base.extensions.recyclerview.BindingListAdapterBuilder

class AgendaHeaderViewHolder(private val binding: ItemAgendaHeaderBinding) :
    BindingListAdapterBuilder.ViewHolder<ItemAgendaHeaderBinding, String>(binding) {

    override fun bind(item: String) {
        binding.tvHeader.text = item
    }
}
