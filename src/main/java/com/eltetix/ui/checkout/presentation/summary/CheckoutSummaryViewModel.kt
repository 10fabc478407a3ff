/*
 * Backs the checkout summary screen. It exposes the shared cart from CartStateHolder as view state
 * and forwards add, remove and swipe-erase actions to CartManagerOperationsAdapter. It emits
 * one-shot navigation events through a channel. Creating it records a view-cart analytics event
 * and starts watching the cart, so the summary closes once the cart has no products.
 */
package com.eltetix.ui.checkout.presentation.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.eltetix.ui.checkout.data.analytics.CheckoutSummaryAnalyticEvents
import com.eltetix.ui.checkout.domain.model.Cart
import com.eltetix.ui.checkout.domain.model.CartProduct
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.checkout.domain.service.CartStateHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CheckoutSummaryViewModel(
    private val cartStateHolder: CartStateHolder,
    private val cartManagerOperationsAdapter: CartManagerOperationsAdapter,
    private val eventTracker: AnalyticsTrackerComponent,
) : ViewModel() {

    /**
     * A rendezvous channel: each send suspends until the view receives it, and each event goes to
     * a single receiver.
     */
    private val _viewEvents: Channel<ViewEvents> = Channel()
    val viewEvents: ReceiveChannel<ViewEvents> = _viewEvents

    /**
     * The getter reads the holder on each access, so this is the shared cart flow, not a copy.
     */
    val viewState: StateFlow<Cart>
        get() = cartStateHolder.cart

    init {
        eventTracker.trackEvent(CheckoutSummaryAnalyticEvents.NavigationViewCart)

        // StateFlow replays its current value, so a cart that is already empty when the view model
        // is created sends CloseSummary at once.
        viewState
            .onEach { cart ->
                if (cart.products.isEmpty()) {
                    _viewEvents.send(ViewEvents.CloseSummary)
                }
            }
            .launchIn(viewModelScope)
    }

    fun handleProceedPressed() {
        // send can suspend, so it runs in a coroutine, and the click is tracked without waiting
        // for the event to be delivered.
        viewModelScope.launch {
            _viewEvents.send(ViewEvents.ProceedToPayment)
        }
        eventTracker.trackEvent(CheckoutSummaryAnalyticEvents.ActionClickSubmitCart)
    }

    fun handleRemoveProductPressed(cartProduct: CartProduct) {
        cartManagerOperationsAdapter.removeProduct(cartProduct.product)
    }

    fun handleAddProductPressed(cartProduct: CartProduct) {
        cartManagerOperationsAdapter.addProduct(cartProduct.product)
    }

    fun handleEraseProductAt(layoutPosition: Int) {
        // layoutPosition must be a valid index into the current cart's products, because the
        // erased product is looked up by that position.
        val product = viewState.value.products[layoutPosition].product
        cartManagerOperationsAdapter.eraseProduct(product)
        eventTracker.trackEvent(CheckoutSummaryAnalyticEvents.ActionSwipeDeleteProduct)
    }

    /**
     * One-shot navigation signals, kept apart from the cart state so they are not replayed.
     */
    sealed class ViewEvents {
        object ProceedToPayment : ViewEvents()
        object CloseSummary : ViewEvents()
    }
}
