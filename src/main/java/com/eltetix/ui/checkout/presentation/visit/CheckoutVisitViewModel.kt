/*
 * Drives the checkout visit screen by combining the cart, the chosen logistic mode and a priced
 * total into one view state, and by emitting navigation events. After the initial Content state,
 * extra initialization switches to Loading and subscribes to two state holders. Cart emissions
 * only patch an existing Content state. Each logistic mode emission reprices the cart through the
 * checkout service, then either patches Content or rebuilds it from the holders' current values.
 * Proceeding reads the current mode and, for delivery with a busy slot, waits for the user to
 * accept a message before navigating to payment.
 */
package com.eltetix.ui.checkout.presentation.visit

import android.content.Context
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.mapper.TaxesRowHelper
import com.melnemex.core.domain.model.misc.Taxes
import com.melnemex.core.resources.ui.RowView
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.data.models.PurchasePrice
import com.eltetix.ui.checkout.data.analytics.CheckoutAnalyticEvents
import com.eltetix.ui.checkout.domain.model.Cart
import com.eltetix.ui.checkout.domain.model.LogisticMode
import com.eltetix.ui.checkout.domain.model.LogisticModeStateHolder
import com.eltetix.ui.checkout.domain.service.CartStateHolder
import com.eltetix.ui.checkout.domain.service.CheckoutService
import com.eltetix.ui.checkout.domain.usecase.IsServiceRestrictedToDelivery
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CheckoutVisitViewModel(
    private val checkoutService: CheckoutService,
    private val logisticModeStateHolder: LogisticModeStateHolder,
    private val cartStateHolder: CartStateHolder,
    private val isServiceRestrictedToDelivery: IsServiceRestrictedToDelivery,
    private val errorTracker: ErrorTrackerComponent,
    private val analyticsTracker: AnalyticsTrackerComponent,
    private val taxesRowHelper: TaxesRowHelper,
) : JeffViewModel<CheckoutVisitViewModel.ViewState, CheckoutVisitViewModel.ViewEvents>() {
    /**
     * Set only in getInitialViewState, so that a rebuild of Content in refreshPurchasePrice can
     * reuse the value without calling the use case again.
     */
    private var cacheIsServiceRestrictedToDelivery: Boolean = false

    override suspend fun getInitialViewState(): ViewState {
        cacheIsServiceRestrictedToDelivery = isServiceRestrictedToDelivery()
        return ViewState.Content(
            cacheIsServiceRestrictedToDelivery,
            Cart(),
            LogisticMode.TakeMyself,
            PurchasePrice.empty()
        )
    }

    override suspend fun extraInitializationSteps() {
        // While the state is Loading, cart emissions below are dropped because they only patch
        // Content; the cart is picked up again when refreshPurchasePrice rebuilds Content from
        // cartStateHolder.cart.value.
        updateViewState { ViewState.Loading }

        cartStateHolder.cart
            .onEach { cart ->
                val viewState = viewState
                if (viewState is ViewState.Content) {
                    updateViewState { viewState.copy(cart = cart) }
                }
            }
            .launchIn(viewModelScope)

        logisticModeStateHolder.state
            .onEach { logisticMode ->
                refreshPurchasePrice(cartStateHolder.cart.value, logisticMode)
                val viewState = viewState
                if (viewState is ViewState.Content) {
                    updateViewState {
                        viewState.copy(logisticMode = logisticMode)
                    }
                }
                trackEventSelectedTab(logisticMode)
            }
            .launchIn(viewModelScope)
    }


    // The first selection is not tracked, only later tab changes.
    private fun trackEventSelectedTab(logisticMode: LogisticMode) {
        // The flag lives in the companion object, so it is shared by every instance for the life
        // of the process; once one instance has skipped its first emission, later instances track
        // their first emission too.
        if (hasSkippedFirstTabSelection) {
            analyticsTracker.trackEvent(
                CheckoutAnalyticEvents.NavigationViewOrderAddress(logisticMode.getLogisticCode)
            )
        } else {
            hasSkippedFirstTabSelection = true
        }
    }

    private suspend fun refreshPurchasePrice(cart: Cart, logisticMode: LogisticMode) {
        updateViewState { ViewState.Loading }

        when (val result = checkoutService.getTotalPriceForEcommerceOrder(cart, logisticMode)) {
            is Either.Right -> {
                // result.b is the Right value in Arrow's Either.
                val purchasePrice = result.b
                val viewState = viewState
                if (viewState is ViewState.Content) {
                    updateViewState {
                        viewState.copy(purchasePrice = purchasePrice)
                    }
                } else {
                    updateViewState {
                        ViewState.Content(
                            cacheIsServiceRestrictedToDelivery,
                            cartStateHolder.cart.value,
                            logisticModeStateHolder.state.value,
                            purchasePrice
                        )
                    }
                }
            }
            is Either.Left -> {
                // Error replaces the whole state, so cart emissions are ignored until a later mode
                // emission reprices successfully.
                updateViewState { ViewState.Error }
                errorTracker.trackError(result.a)
            }
        }
    }

    fun handleProceedClicked() {
        viewModelScope.launch {
            val logisticMode = logisticModeStateHolder.state.value
            // The mode read above is captured, so navigation uses that mode even if the selection
            // changes while the busy message is shown.
            checkIfSomeTimeSlotIsBusy(logisticMode) {
                sendViewEvent(ViewEvents.NavigateToPayment(logisticMode))
            }
        }
    }

    private suspend fun checkIfSomeTimeSlotIsBusy(
        logisticMode: LogisticMode,
        onProceed: suspend () -> Unit
    ) {
        if (logisticMode is LogisticMode.Delivery) {
            // A busy delivery slot or a busy pickup slot is enough to show the message; modes
            // other than Delivery skip the check.
            if (logisticMode.deliveryVisit.timeSlot.isBusy || logisticMode.pickupVisit.timeSlot.isBusy) {
                // onAccept is a plain lambda, so it launches a coroutine to call the suspending
                // onProceed; if it is never invoked, no navigation happens.
                sendViewEvent(ViewEvents.ShowBusyTimeSlotMessage {
                    viewModelScope.launch {
                        onProceed()
                    }
                })
                // Returning here stops navigation until the user accepts.
                return
            }
        }
        onProceed()
    }

    fun setTaxesSummary(context: Context, taxes: Taxes?): List<RowView> {
        return taxesRowHelper.setTaxesSummary(context, taxes)
    }

    companion object {
        private var hasSkippedFirstTabSelection: Boolean = false
    }

    sealed class ViewEvents {
        class ShowBusyTimeSlotMessage(val onAccept: () -> Unit) : ViewEvents()
        class NavigateToPayment(val logisticMode: LogisticMode) : ViewEvents()
    }

    sealed class ViewState {
        /**
         * Holds everything the screen renders once the price is known; cart and logisticMode are
         * replaced independently by copy.
         */
        data class Content(
            val isServiceRestrictedToDelivery: Boolean,
            val cart: Cart,
            val logisticMode: LogisticMode,
            val purchasePrice: PurchasePrice
        ) : ViewState()
        /**
         * Shown both at start-up and during each repricing.
         */
        object Loading : ViewState()
        object Error : ViewState()
    }
}
