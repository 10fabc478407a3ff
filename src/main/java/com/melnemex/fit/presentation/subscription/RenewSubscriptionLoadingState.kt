/*
 * Replaces any subscription view state with Loading and discards the previous state entirely.
 */
package com.melnemex.fit.presentation.subscription

internal object RenewSubscriptionLoadingState : (FitSubscriptionViewState) -> FitSubscriptionViewState {
    override fun invoke(viewState: FitSubscriptionViewState) = FitSubscriptionViewState.Loading
}
