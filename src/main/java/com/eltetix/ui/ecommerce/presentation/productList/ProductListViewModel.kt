/*
 * Drives a product list screen: it loads products grouped by category, mirrors the shared cart
 * into the screen state, and reports user actions to analytics. The view model starts in Loading.
 * extraInitializationSteps fetches the products and then subscribes to the cart flow, copying each
 * new cart into a Content state. refreshProducts moves the state through Loading to Error or
 * Content, and then starts a free shipping lookup that only patches a Content state. Cart and
 * category actions go to the cart adapter or the state, and two flags make the scroll and
 * navigation events fire at most once per view model instance.
 */
package com.eltetix.ui.ecommerce.presentation.productList

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.newmodel.Product
import com.melnemex.core.domain.model.newmodel.ProductType
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.checkout.domain.model.Cart
import com.eltetix.ui.checkout.domain.model.CartProduct
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.checkout.domain.service.CartStateHolder
import com.eltetix.ui.ecommerce.data.EcommerceAnalyticEvents
import com.eltetix.ui.ecommerce.data.EcommerceAnalyticEventsSourceType
import com.eltetix.ui.ecommerce.domain.EcommerceRepository
import com.eltetix.ui.ecommerce.domain.GetCategoriesAndProductsForCurrentCountry
import com.eltetix.ui.ecommerce.domain.SelectableProductType
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProductListViewModel(
    private val userSession: UserSession,
    private val getCategoriesAndProductsForCurrentCountry: GetCategoriesAndProductsForCurrentCountry,
    private val cartManagerOperationsAdapter: CartManagerOperationsAdapter,
    private val cartStateHolder: CartStateHolder,
    private val ecommerceRepository: EcommerceRepository,
    private val eventTracker: AnalyticsTrackerComponent
) : JeffViewModel<ProductListViewModel.ViewState, ProductListViewModel.ViewEvents>() {

    /**
     * Set on the first scroll so ScrollCategoriesViewProducts is tracked only once for this
     * instance.
     */
    private var wasSentEventOnScroll = false
    private var wasSentEventOnNavigationViewProducts = false

    sealed class ViewState {

        object Loading : ViewState()

        object Error : ViewState()

        data class Content(
            val productsByCategory: Map<ProductType, List<Product>>,
            val selectedCategory: ProductType,
            val cart: Cart,
            val freeShippingStatus: FreeShippingStatus
        ) : ViewState() {

            // Products of the selected category, with the quantity already in the cart (0 if absent)
            fun getProductsForCategory(): List<CartProduct> {
                // getValue throws if selectedCategory is not a key, so every selected category
                // must come from productsByCategory. For example, if the cart holds product A with
                // quantity 2 and the category lists A and B, the result is CartProduct(A, 2) from
                // the cart and CartProduct(B, 0).
                return productsByCategory.getValue(selectedCategory)
                    .map { product ->
                        cart.products
                            .firstOrNull { it.product.id == product.id }
                            ?: CartProduct(product, 0)
                    }
            }

            /**
             * Exactly one entry is marked selected, the one equal to selectedCategory, and the
             * list is ordered by each type's priority.
             */
            fun getSelectableCategories(): List<SelectableProductType> {
                return productsByCategory.keys
                    .map { category ->
                        SelectableProductType(category, category == selectedCategory)
                    }
                    .sortedBy { it.productType.priority }
            }
        }
    }

    sealed class FreeShippingStatus {
        object NotEnabled : FreeShippingStatus()
        data class Enabled(val minimumAmount: Float) : FreeShippingStatus()
    }

    sealed class ViewEvents {
        /**
         * Sent once through sendViewEvent so the screen opens the detail page for this product id.
         */
        class NavigateToProductDetails(val productId: String) : ViewEvents()
    }

    override suspend fun getInitialViewState(): ViewState {
        return ViewState.Loading
    }

    override suspend fun extraInitializationSteps() {
        refreshProducts()
        // Cart emissions that arrive during Loading or Error are dropped. A Content state built
        // later reads cartStateHolder.cart.value, so it still starts from the current cart.
        cartStateHolder.cart.onEach { cart ->
            val currentState = viewState
            if (currentState is ViewState.Content) {
                updateViewState {
                    currentState.copy(cart = cart)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun refreshProducts() {
        viewModelScope.launch {
            updateViewState { ViewState.Loading }
            // The first lambda handles a failed fetch and the second handles a successful one.
            getCategoriesAndProductsForCurrentCountry()
                .fold(
                    { updateViewState { ViewState.Error } },
                    { productsByCategory ->
                        if (productsByCategory.isEmpty()) {
                            // An empty map counts as an error because Content needs keys.first()
                            // for its selected category, and that call would throw on an empty
                            // map.
                            updateViewState { ViewState.Error }
                        } else {
                            updateViewState {
                                if (this is ViewState.Content) {
                                    copy(productsByCategory = productsByCategory)
                                } else {
                                    // The first key in the map's iteration order becomes the
                                    // initial category. Free shipping starts as NotEnabled until
                                    // refreshFreeShippingStatus replaces it.
                                    ViewState.Content(
                                        productsByCategory = productsByCategory,
                                        selectedCategory = productsByCategory.keys.first(),
                                        cart = cartStateHolder.cart.value,
                                        freeShippingStatus = FreeShippingStatus.NotEnabled
                                    )
                                }
                            }
                            sendEventOnNavigationViewProduct(productsByCategory)
                        }
                        // This also runs after an empty result, but then the state is Error and
                        // the call does nothing.
                        refreshFreeShippingStatus()
                    }
                )
        }
    }

    fun handleProductMinus(product: Product) {
        // The screen is not updated here. The changed cart comes back through the cart flow
        // subscription.
        cartManagerOperationsAdapter.removeProduct(product)
        eventTracker.trackEvent(EcommerceAnalyticEvents.PurchaseRemoveProductCart(EcommerceAnalyticEventsSourceType.FROM_CARD))
    }

    fun handleProductAdd(product: Product) {
        cartManagerOperationsAdapter.addProduct(product)
        eventTracker.trackEvent(EcommerceAnalyticEvents.PurchaseAddProductCart(EcommerceAnalyticEventsSourceType.FROM_CARD))
    }

    private fun refreshFreeShippingStatus() {
        val viewState = this.viewState
        // The lookup runs only when Content is already showing, because there is no other state to
        // put the result into.
        if (viewState is ViewState.Content) {
            viewModelScope.launch {
                val freeShippingStatus = ecommerceRepository
                    .getLaundryFreeShippingStatus(userSession.countryCode)
                    .fold({ FreeShippingStatus.NotEnabled }, { status ->
                        if (status.active && status.minimumAmount != null) {
                            FreeShippingStatus.Enabled(status.minimumAmount!!.toFloat())
                        } else {
                            FreeShippingStatus.NotEnabled
                        }
                    })

                updateViewState {
                    // The state is checked again because a refresh may have replaced Content while
                    // the request was pending.
                    if (this is ViewState.Content) {
                        copy(freeShippingStatus = freeShippingStatus)
                    } else {
                        this
                    }
                }
            }
        }
    }

    fun handleCategoryClicked(productType: ProductType) {
        val viewState = this.viewState
        if (viewState is ViewState.Content) {
            // Copies the state captured above, not the receiver, so the check and the copy use the
            // same snapshot.
            updateViewState {
                viewState
                    .copy(selectedCategory = productType)
            }
        }
        // The click is tracked even when the state is not Content and the selection is unchanged.
        eventTracker.trackEvent(EcommerceAnalyticEvents.ActionClickProductCategory(productType.code))
    }

    fun handleProductClicked(product: Product) {
        eventTracker.trackEvent(EcommerceAnalyticEvents.ActionClickProductDetail)
        viewModelScope.launch {
            sendViewEvent(ViewEvents.NavigateToProductDetails(productId = product.id))
        }
    }

    fun handleOnScrollCategoriesViewProducts() {
        if (!wasSentEventOnScroll) {
            eventTracker.trackEvent(EcommerceAnalyticEvents.ScrollCategoriesViewProducts)
            wasSentEventOnScroll = true
        }
    }

    private fun sendEventOnNavigationViewProduct(productsList: Map<ProductType, List<Product>>) {
        viewModelScope.launch {
            // The flag is set even when the session has no default hub. In that case the event is
            // skipped and never retried.
            if (!wasSentEventOnNavigationViewProducts) {
                // The event carries the hub provider code and the code of the first category in
                // the loaded map.
                userSession.laundryDefaultHub.map { it.provider.code }
                    .orNull()?.let { code ->
                        eventTracker.trackEvent(
                            EcommerceAnalyticEvents.NavigationViewProducts(
                                code,
                                productsList.keys.first().code
                            )
                        )
                    }
                wasSentEventOnNavigationViewProducts = true
            }
        }
    }
}
