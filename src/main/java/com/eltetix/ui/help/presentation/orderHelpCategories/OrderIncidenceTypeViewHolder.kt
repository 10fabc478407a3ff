/*
 * Binds one order incidence row. It sets the label from a ZendeskIncidents string resource and
 * forwards row taps to the onClick callback it was given.
 */
package com.eltetix.ui.help.presentation.orderHelpCategories

import android.content.Context
import android.view.View
import com.melnemex.databinding.ItemIncidenceBinding
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.eltetix.ui.help.domain.OrderIncidenceType
import com.eltetix.zzz.framework.util.analytics.core.incidence.model.ZendeskIncidents

class OrderIncidenceTypeViewHolder(
    itemView: View,
    private val onClick: (OrderIncidenceType) -> Unit
) : ListAdapterBuilder.ViewHolder<OrderIncidenceType>(itemView) {

    private val context: Context = itemView.context
    private val binding = ItemIncidenceBinding.bind(itemView)

    override fun bind(item: OrderIncidenceType) {
        // An item with id "other" always shows the OTHERS label, whatever its code. Any other item
        // needs a code equal to some ZendeskIncidents type, because first throws
        // NoSuchElementException when nothing matches.
        binding.tv.text = if (item.id != "other") {
            val incidents: ZendeskIncidents = ZendeskIncidents.values().first { it.type == item.code }
            context.getString(incidents.resId)
        }
        else {
            context.getString(ZendeskIncidents.OTHERS.resId)
        }

        binding.root.setOnClickListener {
            onClick(item)
        }
    }
}
