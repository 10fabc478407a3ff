/*
 * Binds one HelpCategory row of a list. bind writes the category's label into the binding's tv
 * text view and sets a click listener that passes the same category to the onClick callback given
 * to the constructor. To get the label, the category is mapped to a string resource id, from
 * HelpIncidentsStep1 for REQUEST_HELP and INCIDENCE_STATE and from HelpIncidents for the rest.
 * That id is then resolved through the item view's context.
 */
package com.eltetix.ui.help.presentation.helpCategories

import android.view.View
import com.melnemex.databinding.ItemIncidenceBinding
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.eltetix.ui.help.domain.HelpCategory
import com.eltetix.zzz.framework.util.analytics.core.incidence.HelpIncidentsStep1
import com.eltetix.zzz.framework.util.analytics.core.incidence.model.HelpIncidents

class HelpCategoryViewHolder(itemView: View, private val onClick: (HelpCategory) -> Unit) :
    ListAdapterBuilder.ViewHolder<HelpCategory>(itemView) {

    private val binding = ItemIncidenceBinding.bind(itemView)

    override fun bind(item: HelpCategory) {
        binding.tv.text = getStringForHelpCategory(itemView, item)
        // setOnClickListener replaces any listener from an earlier bind, so a recycled row reports
        // only the item it was bound to last.
        itemView.setOnClickListener {
            onClick(item)
        }

    }

    private fun getStringForHelpCategory(view: View, helpCategory: HelpCategory): String {
        val resId = when (helpCategory) {
            HelpCategory.REQUEST_HELP -> HelpIncidentsStep1.REQUEST_HELP.resId
            HelpCategory.INCIDENCE_STATE -> HelpIncidentsStep1.INCIDENCE_STATE.resId
            HelpCategory.ORDERS -> HelpIncidents.ORDERS.resId
            HelpCategory.GENERAL_FEEDBACK -> HelpIncidents.GENERAL_FEEDBACK.resId
            HelpCategory.PROMO_NOT_ACCEPTED -> HelpIncidents.PROMO_NOT_ACCEPTED.resId
            HelpCategory.SUBSCRIPTION_CANCELLATION -> HelpIncidents.SUBSCRIPTION_CANCELLATION.resId
            HelpCategory.REQUEST_INFO -> HelpIncidents.REQUEST_INFO.resId
            HelpCategory.INVOICE -> HelpIncidents.INVOICE.resId
            HelpCategory.OTHERS -> HelpIncidents.OTHERS.resId
        }
        return view.context.getString(resId)
    }

}
