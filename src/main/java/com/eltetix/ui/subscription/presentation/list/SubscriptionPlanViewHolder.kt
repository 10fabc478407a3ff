/*
 * Binds one SubscriptionPlan into a list row: its name, its saving percentage with a localized
 * label, an icon, a price whose tail from '/' onward is drawn smaller, and an optional multi-line
 * details block. SubscriptionPlanResourceRetriever supplies the name, icon, price and details.
 * Tapping the row hands the bound plan to the caller's onItemClick. Each bind call rewrites every
 * view from the new plan, and hides the details view when there are no details, so a recycled row
 * keeps nothing from its previous plan.
 */
package com.eltetix.ui.subscription.presentation.list

import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import com.melnemex.R
import com.melnemex.databinding.ItemSubscriptionPlanBinding
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.presentation.SubscriptionPlanResourceRetriever

class SubscriptionPlanViewHolder(
    private val subscriptionResourceRetriever: SubscriptionPlanResourceRetriever,
    itemView: View,
    private val onItemClick: (SubscriptionPlan) -> Unit,
) : ListAdapterBuilder.ViewHolder<SubscriptionPlan>(itemView) {

    /**
     * Bound once per holder and reused by every bind call.
     */
    private val binding = ItemSubscriptionPlanBinding.bind(itemView)

    /**
     * Runs in itemView's scope, so context and setOnClickListener below refer to the row view.
     */
    override fun bind(subPlan: SubscriptionPlan) = itemView.run {
        binding.tvSubscriptionPlanName.text =
            subscriptionResourceRetriever.getSubscriptionPlanNameText(subPlan)

        // Built here rather than by the retriever; a savingPercentage of 20 gives "20% " followed
        // by the label string.
        binding.tvSubscriptionPlanSaving.text =
            "${subPlan.pricing.savingPercentage}% ${context.getString(R.string.laundry_subscriptions_saveMoney_label)}"

        binding.ivSubscriptionPlanIcon.setImageDrawable(
            subscriptionResourceRetriever.getSubscriptionPlanIcon(
                subPlan,
                context
            )
        )

        setupPriceText(itemView, subPlan)
        setupContentText(itemView, subPlan)

        // Replaced on each bind, so a recycled row reports the plan it currently shows.
        setOnClickListener { onItemClick(subPlan) }
    }

    private fun setupPriceText(
        view: View,
        subPlan: SubscriptionPlan,
    ) {
        val priceText = subscriptionResourceRetriever.getSubscriptionPlanPriceText(subPlan, view.context)

        // Only the first '/' counts; for "9.99/month" the index is 4, so "/month" is drawn at 60%
        // of the normal text size.
        val splitIndex = priceText.indexOf('/')

        // Create SpannableString for smaller font from '/' onward
        val spannable = SpannableStringBuilder(priceText)
        spannable.setSpan(
            RelativeSizeSpan(0.6f),
            splitIndex,
            priceText.length,
            0
        )
        binding.tvSubscriptionPlanPrice.text = spannable
    }

    private fun setupContentText(
        view: View,
        subPlan: SubscriptionPlan,
    ) {
        val details =
            subscriptionResourceRetriever.getSubscriptionPlanDetailsTextWithQuantity(
                subPlan
            )

        // Null details hide the view entirely instead of showing empty text.
        if (details != null) {
            binding.tvSubscriptionPlanContent.visible()
            binding.tvSubscriptionPlanContent.text = details
        } else {
            binding.tvSubscriptionPlanContent.gone()
        }

        // maxLines equals the number of newline-separated lines, so "A\nB\nC" gives 3; null falls
        // back to 1 while the view is hidden.
        val lineCount = details?.split("\n")?.size ?: 1

        binding.tvSubscriptionPlanContent.maxLines = lineCount
    }
}
