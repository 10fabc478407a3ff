/*
 * Binds one subscription plan row. The plan's name and type go into rbName, its rate into tvPrice,
 * and rbName's checked state follows isSelected.
 */
package com.melnemex.works.presentation.subscription

import com.melnemex.library.base.extensions.recyclerview.BindingListAdapterBuilder
import com.melnemex.works.databinding.RowSubscriptionPlanBinding
import com.melnemex.works.presentation.summary.SubscriptionPlanUIRetriever

class SubscriptionPlanViewHolder(
    val binding: RowSubscriptionPlanBinding,
    private val onItemSelected: (SelectableSubscriptionPlan) -> Unit,
) : BindingListAdapterBuilder.ViewHolder<RowSubscriptionPlanBinding, SelectableSubscriptionPlan>(binding),
    SubscriptionPlanUIRetriever {

    override fun bind(item: SelectableSubscriptionPlan) {
        val context = binding.root.context

        binding.rbName.setDsTitle(item.subscriptionPlan.name)
        binding.rbName.setDsSubtitle(item.subscriptionPlan.getType(context))
        binding.tvPrice.text = item.subscriptionPlan.getRate(context)
        binding.rbName.setDsChecked(item.isSelected)
        // Both a tap on the row and a change to rbName hand the bound item to onItemSelected. The
        // selection is only reported here, not changed.
        binding.root.setOnClickListener { onItemSelected(item) }
        binding.rbName.setOnCheckedChangeListener { _, _ -> onItemSelected(item) }
    }
}
