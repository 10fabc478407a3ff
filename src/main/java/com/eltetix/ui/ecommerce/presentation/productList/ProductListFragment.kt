/*
 * Shows a horizontal row of product categories above a vertical product list, and draws each view
 * state that ProductListViewModel emits. setupUI connects both lists and the retry button to the
 * view model. Taps on categories, product rows and the plus and minus controls go straight to the
 * view model. The view model answers with new states, or with a navigation event that is passed to
 * the callback given to newInstance. Each render first hides the loading and error views, then
 * shows the views for the current state.
 */
package com.eltetix.ui.ecommerce.presentation.productList

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.melnemex.R
import com.melnemex.core.domain.session.UserSession
import com.melnemex.databinding.FragmentProductListBinding
import com.melnemex.databinding.ItemEcommerceProductBinding
import com.melnemex.databinding.ItemProductCategoryBinding
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createBindingListAdapter
import com.melnemex.library.base.extensions.recyclerview.onStopScrollListener
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import com.melnemex.library.localization.LocalizationService
import com.eltetix.ui.checkout.domain.model.CartProduct
import com.eltetix.ui.ecommerce.domain.SelectableProductType
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class ProductListFragment : JeffViewModelFragment<FragmentProductListBinding, ProductListViewModel.ViewState, ProductListViewModel.ViewEvents, ProductListViewModel>() {

    companion object {
        /**
         * The callback is set on the new instance before it is returned, so the caller never holds
         * a fragment without it.
         */
        fun newInstance(onNavigateToProductDetails: (String) -> Unit) =
            ProductListFragment().apply {
                this.onNavigateToProductDetails = onNavigateToProductDetails
            }
    }

    private val localizationService: LocalizationService by inject()
    private val userSession: UserSession by inject()
    /**
     * Defaults to a no-op, so a navigation event does nothing until newInstance sets it.
     */
    private var onNavigateToProductDetails: (String) -> Unit = {}

    /**
     * Reading the two injected properties here resolves them as soon as the fragment is
     * constructed. One retriever is shared by every product row.
     */
    internal val productResourceRetriever = ProductResourceRetriever(localizationService, userSession)

    override val viewBinding = { layoutInflater: LayoutInflater, viewGroup: ViewGroup? ->
        FragmentProductListBinding.inflate(layoutInflater, viewGroup, false)
    }
    override val viewModel: ProductListViewModel by lifecycleScope.viewModel(this)

    private val categoriesAdapter: ListAdapter<SelectableProductType, ProductTypeViewHolder> =
        createBindingListAdapter {
            holderViewBinding { layoutInflater: LayoutInflater, viewGroup: ViewGroup? ->
                ItemProductCategoryBinding.inflate(layoutInflater, viewGroup, false)
            }
            // Rows are matched by category id, so a change in the selected category rebinds the
            // same row instead of treating it as a new item.
            compareItemsByReference { oldItem, newItem -> oldItem.productType.id == newItem.productType.id }
            compareItemsByContent { oldItem, newItem -> oldItem == newItem }
            viewHolderCreation { binding, _ ->
                ProductTypeViewHolder(
                    binding = binding,
                    onProductTypeSelected = { viewModel.handleCategoryClicked(it) },
                )
            }
        }

    private val productsAdapter: ListAdapter<CartProduct, ProductViewHolder> =
        createBindingListAdapter {
            holderViewBinding { layoutInflater: LayoutInflater, viewGroup: ViewGroup? ->
                ItemEcommerceProductBinding.inflate(layoutInflater, viewGroup, false)
            }
            // Matching by product id means a quantity change on the same product updates its row
            // in place. Any other field difference counts as changed content through ==.
            compareItemsByReference { oldItem, newItem -> oldItem.product.id == newItem.product.id }
            compareItemsByContent { oldItem, newItem -> oldItem == newItem }
            viewHolderCreation { binding, _ ->
                ProductViewHolder(
                    binding = binding,
                    productResourceRetriever = productResourceRetriever,
                    onRemoveProduct = { viewModel.handleProductMinus(it) },
                    onAddProduct = { viewModel.handleProductAdd(it) },
                    onProductClicked = { viewModel.handleProductClicked(it) },
                )
            }
        }

    override fun renderViewState(viewState: ProductListViewModel.ViewState) {
        // Only the loading and error views are reset here. The lists and the free shipping banner
        // keep whatever the last Content state put in them.
        resetScreen()
        when (viewState) {
            ProductListViewModel.ViewState.Loading -> showLoading()
            ProductListViewModel.ViewState.Error -> showError()
            is ProductListViewModel.ViewState.Content -> showContent(viewState)
        }.exhaustive
    }

    override fun setupUI() {
        with(binding) {
            rvProductListCategories.adapter = categoriesAdapter
            rvProductListCategories.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // When the category row stops scrolling, the view model is told so it can react to the
            // change in view.
            rvProductListCategories.onStopScrollListener { viewModel.handleOnScrollCategoriesViewProducts() }

            rvProductList.adapter = productsAdapter
            rvProductList.layoutManager = LinearLayoutManager(requireContext())
            // Setting the animator to null turns off RecyclerView item animations, so rows are
            // redrawn at once when counts change.
            rvProductList.itemAnimator = null

            // Retry reloads the products, and the view model is expected to emit Loading and then
            // a new state.
            btnProductListRetry.setOnClickListener { viewModel.refreshProducts() }
        }
    }

    override fun handleViewEvent(viewEvent: ProductListViewModel.ViewEvents) {
        when (viewEvent) {
            is ProductListViewModel.ViewEvents.NavigateToProductDetails -> onNavigateToProductDetails(viewEvent.productId)
        }.exhaustive
    }

    // region States

    private fun resetScreen() = with(binding) {
        llProductListErrorContainer.gone()

        ivProductListLoading.gone()
        (ivProductListLoading.drawable as AnimationDrawable).stop()
    }

    private fun showLoading() = with(binding) {
        ivProductListLoading.visible()
        (ivProductListLoading.drawable as AnimationDrawable).start()
    }

    private fun showError() = with(binding) {
        llProductListErrorContainer.visible()
    }

    private fun showContent(content: ProductListViewModel.ViewState.Content) = with(binding) {
        // Both lists are rebuilt from the state on every Content render, and the adapters diff
        // them against the current items.
        categoriesAdapter.submitList(content.getSelectableCategories())
        productsAdapter.submitList(content.getProductsForCategory())

        // The is check smart-casts freeShippingStatus, which lets minimumAmount be read. For any
        // other status the banner is hidden.
        if (content.freeShippingStatus is ProductListViewModel.FreeShippingStatus.Enabled) {
            val minimumAmount = CountryLocale.getFormattedPriceWithCurrency(
                content.freeShippingStatus.minimumAmount.toDouble()
            )
            // The text is the first string, a space, then the second string with the formatted
            // amount in its placeholder.
            val messageFreeShipping = "${getString(R.string.laundry_freeShippingMessage_part1)} ${getString(R.string.laundry_freeShippingMessage_part2, minimumAmount)}"
            bannerProductListFreeShipping.setTitle(messageFreeShipping)

            bannerProductListFreeShipping.visible()
        } else {
            bannerProductListFreeShipping.gone()
        }
    }

    // endregion
}
