/*
 * Replaces whatever subscription view state it receives with Loading and discards the previous
 * state.
 */
package com.melnemex.fit.presentation.subscription

internal object CreateSubscriptionLoadingState : (FitSubscriptionViewState) -> FitSubscriptionViewState {
    override fun invoke(viewState: FitSubscriptionViewState) = FitSubscriptionViewState.Loading
}
