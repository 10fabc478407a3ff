/*
 * Gives a reducer that drops the previous state and returns the captured content carrying a pickup
 * date.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery

internal class StateWithPickupDate(
    private val stateWithPickupDate: CheckoutDeliveryVisitViewModel.ViewState.Content
) : (CheckoutDeliveryVisitViewModel.ViewState) -> CheckoutDeliveryVisitViewModel.ViewState {
    override fun invoke(previousState: CheckoutDeliveryVisitViewModel.ViewState) = stateWithPickupDate
}
