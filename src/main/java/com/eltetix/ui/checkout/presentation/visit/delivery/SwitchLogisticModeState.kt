/*
 * Gives a reducer that discards the previous state and returns the content prepared for the new
 * logistic mode.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery

internal class SwitchLogisticModeState(
    private val newState: CheckoutDeliveryVisitViewModel.ViewState.Content
) : (CheckoutDeliveryVisitViewModel.ViewState) -> CheckoutDeliveryVisitViewModel.ViewState {
    override fun invoke(previousState: CheckoutDeliveryVisitViewModel.ViewState) = newState
}
