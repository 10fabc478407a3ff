/*
 * Replaces any subscription view state with Loading and discards the previous one.
 */
package com.melnemex.fit.presentation.subscription

internal object PaymentIntentLoadingState : (FitSubscriptionViewState) -> FitSubscriptionViewState {
    override fun invoke(viewState: FitSubscriptionViewState) = FitSubscriptionViewState.Loading
}
