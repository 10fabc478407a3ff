/*
 * Gives a reducer that replaces whatever state came before with the content passed to the
 * constructor.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery

internal class DeliveryDateChangedState(
    private val newState: CheckoutDeliveryVisitViewModel.ViewState.Content
) : (CheckoutDeliveryVisitViewModel.ViewState) -> CheckoutDeliveryVisitViewModel.ViewState {
    override fun invoke(previousState: CheckoutDeliveryVisitViewModel.ViewState) = newState
}
