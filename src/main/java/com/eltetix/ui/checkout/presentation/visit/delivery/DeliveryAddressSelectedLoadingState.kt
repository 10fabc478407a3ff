/*
 * Gives a reducer that ignores the previous state and returns the captured content with
 * isLoadingAddressInRange set to true.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery

internal class DeliveryAddressSelectedLoadingState(
    private val currentState: CheckoutDeliveryVisitViewModel.ViewState.Content
) : (CheckoutDeliveryVisitViewModel.ViewState) -> CheckoutDeliveryVisitViewModel.ViewState {
    override fun invoke(
        previousState: CheckoutDeliveryVisitViewModel.ViewState
    ) = currentState.copy(isLoadingAddressInRange = true)
}
