/*
 * Gives a reducer that resets the screen to the state captured at construction, which may be any
 * state, not only content.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery

internal class DeliveryErrorRetryState(
    private val initialState: CheckoutDeliveryVisitViewModel.ViewState
) : (CheckoutDeliveryVisitViewModel.ViewState) -> CheckoutDeliveryVisitViewModel.ViewState {
    override fun invoke(previousState: CheckoutDeliveryVisitViewModel.ViewState) = initialState
}
