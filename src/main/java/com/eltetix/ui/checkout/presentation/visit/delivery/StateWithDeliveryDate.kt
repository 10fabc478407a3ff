/*
 * Gives a reducer that drops the previous state and returns the captured content carrying a
 * delivery date.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery

internal class StateWithDeliveryDate(
    private val stateWithDeliveryDate: CheckoutDeliveryVisitViewModel.ViewState.Content
) : (CheckoutDeliveryVisitViewModel.ViewState) -> CheckoutDeliveryVisitViewModel.ViewState {
    override fun invoke(previousState: CheckoutDeliveryVisitViewModel.ViewState) = stateWithDeliveryDate
}
