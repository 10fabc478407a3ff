/*
 * Renders one AgendaEvent as a recycler row. bind sets the title, the date and time lines, the tap
 * handler and the icon for the event's vertical, reading only the item. A card tap passes that
 * item back through onItemClick.
 */
package com.eltetix.ui.jeffmain.presentation.agenda

import android.content.Context
import com.melnemex.R
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.newmodel.AgendaEvent
import com.melnemex.core.domain.model.newmodel.AgendaEventType
import com.melnemex.databinding.ItemAgendaEventBinding
import com.melnemex.library.base.extensions.recyclerview.BindingListAdapterBuilder
import org.joda.time.format.DateTimeFormat

class AgendaEventViewHolder(
    private val context: Context,
    private val binding: ItemAgendaEventBinding,
    private val onItemClick: (AgendaEvent) -> Unit
) : BindingListAdapterBuilder.ViewHolder<ItemAgendaEventBinding, AgendaEvent>(binding) {

    override fun bind(item: AgendaEvent) {
        setupTitle(item)
        setupBody(item)
        setupCard(item)
        setupIcon(item)
    }

    private fun setupTitle(item: AgendaEvent) {
        // Branches are checked in order. Laundry delivery and pickup get fixed strings whatever
        // the vertical. A Turn gets a fixed string only for BEAUTY or RELAX. A Turn in any other
        // vertical, or any other event type, falls back to the event's own title.
        val title = when {
            item.agendaEventType is AgendaEventType.LaundryDelivery -> {
                context.getString(R.string.agenda_item_laundry_delivery_home)
            }
            item.agendaEventType is AgendaEventType.LaundryPickUp -> {
                context.getString(R.string.agenda_item_laundry_pickup_home)
            }
            item.agendaEventType is AgendaEventType.Turn && item.vertical == BusinessType.BEAUTY -> {
                context.getString(R.string.agenda_item_beauty_default)
            }
            item.agendaEventType is AgendaEventType.Turn && item.vertical == BusinessType.RELAX -> {
                context.getString(R.string.agenda_item_relax_default)
            }
            else -> item.title
        }
        binding.tvTitle.text = title
    }

    private fun setupBody(item: AgendaEvent) {
        // Joda's long and short formats follow the device locale. The second line shows only
        // times, so an event ending on a later day still shows just its end time, with no date.
        binding.tvBody1.text = item.startDate.toString(DateTimeFormat.longDate())
        binding.tvBody2.text =
            "${item.startDate.toString(DateTimeFormat.shortTime())} - ${item.endDate.toString(DateTimeFormat.shortTime())}"
    }

    private fun setupCard(item: AgendaEvent) {
        // A new listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        binding.root.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    private fun setupIcon(item: AgendaEvent) {
        binding.ivIcon.setImageResource(
            when (item.vertical) {
                BusinessType.LAUNDRY -> R.drawable.ic_hub_marker_selected
                BusinessType.BEAUTY -> R.drawable.ic_marker_beauty_selected
                BusinessType.FIT -> R.drawable.ic_fit_marker_filled
                BusinessType.RELAX -> R.drawable.ic_marker_relax_selected
                BusinessType.WORKS -> R.drawable.ic_marker_works_selected
            }
        )
    }
}
