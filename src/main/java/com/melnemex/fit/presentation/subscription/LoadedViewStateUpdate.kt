/*
 * Builds the Loaded subscription view state from the selected provider, the user's current
 * subscription if there is one, and the provider's offer, and ignores the incoming state.
 */
package com.melnemex.fit.presentation.subscription

import com.melnemex.core.domain.model.fit.AvailableSubscription
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.fit.domain.model.CurrentSubscription

/**
 * Only price and taxes fall back from the current subscription to the offer, while both previous
 * prices always come from the offer. For example, a current price of 30 with an offer of 40 gives
 * 30, and a null subscription gives 40.
 */
internal class LoadedViewStateUpdate(
    private val selectedProvider: FullProvider,
    private val userFitSubscription: CurrentSubscription?,
    private val providerSubscriptionType: AvailableSubscription,
    private val openingViewState: FitSubscriptionViewState.OpeningViewState,
    private val userSubscriptionViewState: FitSubscriptionViewState.UserSubscriptionViewState,
    private val showTaxes: Boolean,
    private val isExemptFromTaxes: Boolean
) : (FitSubscriptionViewState) -> FitSubscriptionViewState {
    // The user's current subscription takes precedence over the provider's offer for price and taxes
    override fun invoke(viewState: FitSubscriptionViewState): FitSubscriptionViewState = FitSubscriptionViewState.Loaded(
        userFitSubscription?.price?.toDouble() ?: providerSubscriptionType.price.toDouble(),
        providerSubscriptionType.previousPrice?.toDouble(),
        selectedProvider.id,
        selectedProvider.name,
        selectedProvider.address,
        selectedProvider.phoneNumber ?: "",
        openingViewState,
        userSubscriptionViewState,
        showTaxes,
        isExemptFromTaxes,
        providerSubscriptionType.previousPriceWithoutVat?.toDouble(),
        userFitSubscription?.taxes ?: providerSubscriptionType.taxes
    )
}
