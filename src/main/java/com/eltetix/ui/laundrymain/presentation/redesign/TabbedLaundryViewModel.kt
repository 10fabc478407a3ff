/*
 * Drives a two-tab laundry screen, where tab 0 is the shop and any other index is subscriptions.
 * It keeps a ViewState holding the subscriptions flag, the address text and the cart, and sends
 * one-off ViewEvents for navigation and dialogs. Cart changes and best-hub changes are collected
 * as flows once initialization runs. A changed address is reloaded and written to state, then the
 * cart is reset and the current tab is refreshed or swapped. Checkout goes through a country
 * emergency check before navigating.
 */
package com.eltetix.ui.laundrymain.presentation.redesign

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.domain.model.newmodel.Product
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.alerts.covid.CheckServiceEmergencyForCountry
import com.eltetix.ui.checkout.data.analytics.CheckoutSummaryAnalyticEvents
import com.eltetix.ui.checkout.domain.model.Cart
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.checkout.domain.service.CartStateHolder
import com.eltetix.ui.ecommerce.data.EcommerceAnalyticEvents
import com.eltetix.ui.ecommerce.data.EcommerceAnalyticEventsSourceType
import com.eltetix.ui.laundrymain.data.LaundryMainAnalyticEvents
import com.eltetix.ui.laundrymain.domain.GetUserSubscriptionStatus
import com.eltetix.ui.laundrymain.domain.ReloadUserAddress
import com.eltetix.ui.main.welcome.domain.AreSubscriptionsDisabledForCurrentProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TabbedLaundryViewModel(
    private val userSession: UserSession,
    private val cartStateHolder: CartStateHolder,
    private val areSubscriptionsDisabledForCurrentProvider: AreSubscriptionsDisabledForCurrentProvider,
    private val reloadUserAddress: ReloadUserAddress,
    private val checkServiceEmergencyForCountry: CheckServiceEmergencyForCountry,
    private val cartManagerOperationsAdapter: CartManagerOperationsAdapter,
    private val isUserSubscriptionActive: GetUserSubscriptionStatus,
    private val errorTracker: ErrorTrackerComponent,
    private val eventTracker: AnalyticsTrackerComponent
) : JeffViewModel<TabbedLaundryViewModel.ViewState, TabbedLaundryViewModel.ViewEvents>() {

    /**
     * Starts at 0, matching the shop-choice event tracked in init. It is written only by
     * handleTabChanged and read by isSubscriptionsTabActive during hub changes.
     */
    private var currentVisibleTabIndex = 0

    /**
     * The screen opens on tab 0, so the shop choice is tracked together with the screen view.
     */
    init {
        eventTracker.trackEvent(LaundryMainAnalyticEvents.NavigationViewMainScreen)
        eventTracker.trackEvent(LaundryMainAnalyticEvents.ActionClickInitialChoiceEcommerce)
    }

    /**
     * Only index exactly 1 counts here.
     */
    private fun isSubscriptionsTabActive() = currentVisibleTabIndex == 1

    override suspend fun getInitialViewState(): ViewState {
        // The use case reports whether subscriptions are disabled, so the state stores its
        // negation.
        val areSubscriptionsEnabled = !areSubscriptionsDisabledForCurrentProvider()
        // A missing session address and a null address text both become an empty string.
        val userAddress = userSession.address.flatMap { Option.fromNullable(it.address) }.getOrElse { "" }
        // This is only a snapshot; later cart values reach the state through the collector started
        // in extraInitializationSteps.
        val cart = cartStateHolder.cart.value
        return ViewState(areSubscriptionsEnabled, userAddress, cart)
    }

    override suspend fun extraInitializationSteps() {
        // Every cart emission is copied into the state, so cartItemsCount and
        // isSummaryButtonEnabled follow cart edits made anywhere.
        cartStateHolder.cart
            .onEach { updateViewState { copy(cart = it) } }
            .launchIn(viewModelScope)

        // distinctUntilChanged then drop(1) skips the hub present at start and any repeats. For
        // emissions A, A, B, the first A is dropped, the second A is filtered out, and only B
        // sends RefreshCurrentTab.
        userSession.laundryBestHubObservable().distinctUntilChanged().drop(1).onEach {
            sendViewEvent(ViewEvents.RefreshCurrentTab)
        }.launchIn(viewModelScope)
    }

    fun handleChangeAddressClicked() {
        viewModelScope.launch {
            eventTracker.trackEvent(LaundryMainAnalyticEvents.ActionClickChangeAddressMenu)
            // The dialog receives whether logistics mode is enabled for laundry at the moment of
            // the click.
            sendViewEvent(ViewEvents.ShowChangeAddressDialog(userSession.isLogisticsModeEnabledForLaundry()))
        }
    }

    fun handleChooseAnotherLaundryHub() {
        viewModelScope.launch {
            // Requires a configured address; with None, error() throws inside the launched
            // coroutine and no event is sent.
            when (val userAddress = userSession.address) {
                is None -> error("User has no address configured")
                is Some -> sendViewEvent(ViewEvents.NavigateToConfirmHub(userAddress.t))
            }
        }
    }

    fun handleTryAnotherAddress() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.NavigateToAddressInput)
        }
    }

    fun handleAddressChanged() {
        viewModelScope.launch {
            val reloadAddressResult = reloadUserAddress()
            when (reloadAddressResult) {
                is Either.Left -> {
                    // On failure the error is tracked and the user is sent to address input. The
                    // return skips the hub check below.
                    errorTracker.trackError(reloadAddressResult.a)
                    sendViewEvent(ViewEvents.NavigateToAddressInput)
                    return@launch
                }
                is Either.Right -> {
                    // A null address text is stored as an empty string, as in getInitialViewState.
                    // handleHubChanged then resets the cart and chooses the tab event.
                    updateViewState { copy(userAddress = reloadAddressResult.b.address ?: "") }
                    handleHubChanged()
                }
            }

            // This runs after handleHubChanged, so the refresh or navigation event is sent before
            // this error when no hub is available.
            if (userSession.laundryBestHub.isEmpty()) {
                sendViewEvent(ViewEvents.ShowNoHubAvailableError)
            }
        }
    }

    /**
     * Order matters: the cart is cleared first, then the subscriptions flag is re-read for the
     * provider and stored, then exactly one tab event is sent.
     */
    private suspend fun handleHubChanged() {
        cartManagerOperationsAdapter.resetCart()
        val areSubscriptionDisabled = areSubscriptionsDisabledForCurrentProvider()
        updateViewState { copy(areSubscriptionsEnabled = !areSubscriptionDisabled) }
        // If subscriptions became disabled while the subscriptions tab is visible, the user is
        // sent to the shop. In every other case the visible tab is refreshed.
        // currentVisibleTabIndex itself is not changed here.
        if (areSubscriptionDisabled && isSubscriptionsTabActive()) {
            sendViewEvent(ViewEvents.NavigateToEcommerce)
        } else {
            sendViewEvent(ViewEvents.RefreshCurrentTab)
        }
    }

    fun handleCartPressed() {
        viewModelScope.launch {
            // The click is tracked before the content check, so presses on an empty cart are
            // counted too.
            sendEventActionClickShoppingCart(true)
            if (cartStateHolder.cart.value.products.isNotEmpty()) {
                sendViewEvent(ViewEvents.ExpandCartSummary)
            } else {
                sendViewEvent(ViewEvents.ShowEmptyCartMessage)
            }
        }
    }

    fun handleBottomSheetDraggingExpanded() {
        viewModelScope.launch {
            sendEventActionClickShoppingCart(false)
        }
    }

    fun handleSummaryCartPressed() {
        val products = cartStateHolder.cart.value.products
        // With an empty cart nothing happens, not even analytics. This is the same rule that
        // ViewState.isSummaryButtonEnabled applies to the button.
        if (products.isNotEmpty()) {
            eventTracker.trackEvent(CheckoutSummaryAnalyticEvents.ActionClickSubmitCart)
            requestEcommerceCheckoutNavigation()
        }
    }

    /**
     * true means the cart button (FROM_CART); false means dragging the bottom sheet open
     * (FROM_BOTTOM_CART).
     */
    private fun sendEventActionClickShoppingCart(isFromCartButton: Boolean) {
        val source = if (isFromCartButton) {
            EcommerceAnalyticEventsSourceType.FROM_CART
        } else {
            EcommerceAnalyticEventsSourceType.FROM_BOTTOM_CART
        }
        eventTracker.trackEvent(EcommerceAnalyticEvents.ActionClickShoppingCart(source))
    }

    fun handleProductMinus(product: Product) {
        cartManagerOperationsAdapter.removeProduct(product)
        // The removal is always tagged with the bottom-cart source.
        eventTracker.trackEvent(EcommerceAnalyticEvents.PurchaseRemoveProductCart(EcommerceAnalyticEventsSourceType.FROM_BOTTOM_CART))
    }

    fun handleProductAdd(product: Product) {
        cartManagerOperationsAdapter.addProduct(product)
        // Additions are likewise tagged with the bottom-cart source.
        eventTracker.trackEvent(EcommerceAnalyticEvents.PurchaseAddProductCart(EcommerceAnalyticEventsSourceType.FROM_BOTTOM_CART))
    }

    fun handleEraseProductAt(layoutPosition: Int) {
        // layoutPosition indexes the current cart product list directly. It must lie within 0
        // until products.size, and list rows must follow cart order, or the wrong product is
        // erased or indexing throws.
        val product = cartStateHolder.cart.value.products[layoutPosition].product
        cartManagerOperationsAdapter.eraseProduct(product)
        eventTracker.trackEvent(CheckoutSummaryAnalyticEvents.ActionSwipeDeleteProduct)
    }

    private fun requestEcommerceCheckoutNavigation() {
        checkCountryEmergencyStatus {
            sendViewEvent(ViewEvents.NavigateToNewEcommerceCheckout)
        }.exhaustive
    }

    /**
     * Runs in its own coroutine. Only CLOSED blocks the flow, showing ShowServiceUnavailable with
     * that status and the default no-op callback. Any other status runs continueToCheckout in the
     * same coroutine.
     */
    private fun checkCountryEmergencyStatus(continueToCheckout: suspend () -> Unit) {
        viewModelScope.launch {
            val countryCode = userSession.countryCode
            val emergencyStatus = checkServiceEmergencyForCountry.getEmergencyStatusForCountry(countryCode)
            when (emergencyStatus.laundry) {
                ServiceEmergencyStatus.CLOSED -> sendViewEvent(ViewEvents.ShowServiceUnavailable(emergencyStatus.laundry))
                else -> continueToCheckout()
            }
        }
    }

    fun handleTabChanged(newIndex: Int) {
        viewModelScope.launch {
            // The index is stored before branching, so a later handleHubChanged sees the tab the
            // user chose.
            currentVisibleTabIndex = newIndex
            if (newIndex == 0) {
                eventTracker.trackEvent(LaundryMainAnalyticEvents.ActionClickInitialChoiceEcommerce)
                sendViewEvent(ViewEvents.NavigateToEcommerce)
            } else {
                eventTracker.trackEvent(LaundryMainAnalyticEvents.ActionClickInitialChoiceSubscriptions)
                // For the subscriptions side, an active subscription opens its details; otherwise
                // the plans are shown.
                if (isUserSubscriptionActive()) {
                    sendViewEvent(ViewEvents.NavigateToActiveSubscriptionDetails)
                } else {
                    sendViewEvent(ViewEvents.NavigateToSubscriptionsPlans)
                }
            }
        }
    }

    fun handleCloseBottomCart() {
        eventTracker.trackEvent(EcommerceAnalyticEvents.ActionClickCloseShoppingCart)
    }

    fun handleOnBackPressed() {
        eventTracker.trackEvent(EcommerceAnalyticEvents.ActionClickReturnHomeVerticals)
    }

    /**
     * One-off instructions for the screen; unlike ViewState they are sent once and not kept.
     */
    sealed class ViewEvents {
        object ShowNoHubAvailableError : ViewEvents()

        class ShowChangeAddressDialog(val isLogisticModeEnabled: Boolean) : ViewEvents()

        class NavigateToConfirmHub(val address: Address) : ViewEvents()

        object NavigateToAddressInput : ViewEvents()

        object NavigateToNewEcommerceCheckout : ViewEvents()

        object RefreshCurrentTab : ViewEvents()

        object ShowEmptyCartMessage : ViewEvents()

        object ExpandCartSummary : ViewEvents()

        object NavigateToEcommerce : ViewEvents()

        object NavigateToSubscriptionsPlans : ViewEvents()

        object NavigateToActiveSubscriptionDetails : ViewEvents()

        /**
         * onConditionsAccepted defaults to a no-op, and checkCountryEmergencyStatus relies on that
         * default.
         */
        class ShowServiceUnavailable(val emergencyStatus: ServiceEmergencyStatus, val onConditionsAccepted: () -> Unit = {}) : ViewEvents()
    }

    data class ViewState(
        val areSubscriptionsEnabled: Boolean,
        val userAddress: String,
        val cart: Cart
    ) {
        /**
         * Sums quantities, not entries. Products with quantities 2 and 3 give 5, while
         * products.size is 2.
         */
        val cartItemsCount: Int
            get() = cart.products.fold(0) { acc, item -> acc + item.quantity }

        /**
         * Mirrors the non-empty check in handleSummaryCartPressed.
         */
        fun isSummaryButtonEnabled(): Boolean = cart.products.isNotEmpty()
    }
}
