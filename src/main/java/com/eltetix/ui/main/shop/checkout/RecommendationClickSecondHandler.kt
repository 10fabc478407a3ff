/*
 * Passes the tapped recommendation's card variant id to onRecommendationClick, exactly as the
 * first recommendation handler does.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.ds.organism.Recommendation

class RecommendationClickSecondHandler(private val fragment: CheckoutPaymentFragment) : (Recommendation) -> Unit {
    override fun invoke(recommendation: Recommendation) {
        fragment.viewModel.onRecommendationClick(recommendation.recommendationCardVariant.id)
    }
}
