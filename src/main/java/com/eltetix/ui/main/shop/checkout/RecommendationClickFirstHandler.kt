/*
 * Forwards a tapped recommendation to the checkout view model by passing its card variant id to
 * onRecommendationClick.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.ds.organism.Recommendation

class RecommendationClickFirstHandler(private val fragment: CheckoutPaymentFragment) : (Recommendation) -> Unit {
    override fun invoke(recommendation: Recommendation) {
        fragment.viewModel.onRecommendationClick(recommendation.recommendationCardVariant.id)
    }
}
