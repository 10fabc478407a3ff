/*
 * Gives a reducer that discards the previous state and always returns the content captured when
 * the object was built.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery

internal class DeliveryAddressSelectedState(
    private val newState: CheckoutDeliveryVisitViewModel.ViewState.Content
) : (CheckoutDeliveryVisitViewModel.ViewState) -> CheckoutDeliveryVisitViewModel.ViewState {
    override fun invoke(previousState: CheckoutDeliveryVisitViewModel.ViewState) = newState
}
