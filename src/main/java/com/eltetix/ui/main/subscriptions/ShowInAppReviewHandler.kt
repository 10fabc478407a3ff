/*
 * Passes a rating value unchanged to the fragment's handleShowInAppReview.
 */
package com.eltetix.ui.main.subscriptions

internal class ShowInAppReviewHandler(private val fragment: CustomerSubscriptionFragment) : ((Int) -> Unit) {
    override fun invoke(rating: Int) {
        fragment.handleShowInAppReview(rating)
    }
}
