/*
 * Returns a rating handler that shows the chosen rating, then passes it to the activity's in-app
 * review logic.
 */
package com.eltetix.ui.main.orders.detail

@Suppress("FunctionName")
internal fun RateSelectedHandler(
    setupRateContainer: (rating: Int) -> Unit,
    activity: OrderDetailActivity
): (rating: Int) -> Unit {
    return { rating ->
        setupRateContainer(rating)
        activity.handleShowInAppReview(rating)
    }
}
