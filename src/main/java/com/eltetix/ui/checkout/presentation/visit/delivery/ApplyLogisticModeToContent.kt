/*
 * Reads the logistic mode from a loaded content state, stores it in the view model's holder, and
 * returns the same state as a right Either so the next step receives it.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery

import arrow.Kind
import arrow.core.Either
import arrow.core.ForEither

/**
 * Stores the logistic mode of the loaded content and passes the content on unchanged.
 */
internal class ApplyLogisticModeToContent(
    private val viewModel: CheckoutDeliveryVisitViewModel
) : (
    CheckoutDeliveryVisitViewModel.ViewState.Content
) -> Kind<Kind<ForEither, Any>, CheckoutDeliveryVisitViewModel.ViewState.Content> {
    override fun invoke(
        viewState: CheckoutDeliveryVisitViewModel.ViewState.Content
    ): Kind<Kind<ForEither, Any>, CheckoutDeliveryVisitViewModel.ViewState.Content> {
        // extractLogisticMode is called inside with(viewModel), so it resolves as an extension
        // that the view model provides, and the mode is stored before the state is returned.
        viewModel.logisticModeStateHolder.setLogisticMode(with(viewModel) { viewState.extractLogisticMode() })
        return Either.right(viewState)
    }
}
