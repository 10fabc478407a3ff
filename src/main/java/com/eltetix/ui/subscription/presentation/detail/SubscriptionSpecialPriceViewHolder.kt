/*
 * Binds one special-price row: the product's label and its currency price text. Both are produced
 * by the plan resource retriever that the detail fragment's adapter passes to each view holder it
 * creates.
 */
package com.eltetix.ui.subscription.presentation.detail

import android.view.View
import com.melnemex.databinding.ItemSubscriptionPlanSpecialPriceBinding
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.eltetix.ui.subscription.domain.model.SubscriptionProductSpecialPrice
import com.eltetix.ui.subscription.presentation.SubscriptionPlanResourceRetriever

class SubscriptionSpecialPriceViewHolder(
    private val subscriptionResourceRetriever: SubscriptionPlanResourceRetriever,
    itemView: View
) : ListAdapterBuilder.ViewHolder<SubscriptionProductSpecialPrice>(itemView) {

    /**
     * Bound once per view holder, so each bind only sets text on views found when the holder was
     * created.
     */
    private val binding = ItemSubscriptionPlanSpecialPriceBinding.bind(itemView)

    override fun bind(item: SubscriptionProductSpecialPrice) = binding.run {
        tvSpecialPriceProductName.setText(subscriptionResourceRetriever.getSubscriptionProductText(item.product))
        tvSpecialPriceOffer.setText(subscriptionResourceRetriever.getCurrencyPriceText(item))
    }
}
