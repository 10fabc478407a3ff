/*
 * Shows the cart in a bottom sheet that opens fully expanded, listing its products with add,
 * remove and swipe-to-erase controls and a subtotal. Product, erase and proceed actions are
 * forwarded to CheckoutSummaryViewModel, and the close button dismisses the sheet directly. Each
 * Cart emitted by viewState is rendered by submitting its products to a diffing adapter and
 * formatting the subtotal. One-off ViewEvents read from viewEvents either close the sheet or run
 * the payment callback supplied through newInstance and then dismiss.
 */
package com.eltetix.ui.checkout.presentation.summary

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnemex.R
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.eltetix.ui.checkout.domain.model.Cart
import com.eltetix.ui.checkout.domain.model.CartProduct
import com.eltetix.ui.checkout.presentation.summary.CheckoutSummaryViewModel.ViewEvents
import kotlinx.android.synthetic.main.bottomsheet_checkout_summary.*
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.scope.lifecycleScope as koinScope
import org.koin.androidx.viewmodel.scope.viewModel

class CheckoutSummaryBottomSheetDialog : BottomSheetDialogFragment() {

    private val viewModel: CheckoutSummaryViewModel by koinScope.viewModel(this)

    private val resourceRetriever: CheckoutSummaryProductResourceRetriever by koinScope.inject()

    /**
     * Defaults to a no-op, so a ProceedToPayment event only dismisses the sheet when no callback
     * was set. The lambda lives in a field, not in the fragment arguments, so an instance
     * recreated by the framework starts with this no-op again.
     */
    private var onNavigateToPayment: () -> Unit = { }

    /**
     * Lazy, so the view model and resource retriever are first resolved when setupUI attaches the
     * adapter. Rows count as the same item when product ids match, so a quantity change for one
     * product rebinds that row in place instead of removing and reinserting it.
     */
    private val adapter: ListAdapter<CartProduct, CheckoutSummaryProductViewHolder> by lazy {
        createListAdapter {
            layout { R.layout.item_summary_product }
            compareItemsByReference { oldItem, newItem -> oldItem.product.id == newItem.product.id }
            compareItemsByContent { oldItem, newItem -> oldItem == newItem }
            viewHolderCreation { view, _ ->
                CheckoutSummaryProductViewHolder(
                    view,
                    resourceRetriever,
                    { cartProduct -> viewModel.handleRemoveProductPressed(cartProduct) },
                    { cartProduct -> viewModel.handleAddProductPressed(cartProduct) }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.bottomsheet_checkout_summary,
            container,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog = requireDialog()
        // This is the sheet container view that the Material bottom sheet dialog creates, and
        // BottomSheetBehavior is attached to it.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        // Posting defers the behaviour change until the view's queued layout work has run.
        // skipCollapsed makes a downward drag hide the sheet instead of stopping at the peek
        // height.
        requireView().post {
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        viewModel.viewState
            .onEach(::renderViewState)
            .launchIn(lifecycleScope)
        // receiveAsFlow reads the channel so that each event is handled once, not replayed like
        // state.
        viewModel.viewEvents
            .receiveAsFlow()
            .onEach(::handleViewEvent)
            .launchIn(lifecycleScope)
    }

    private fun setupUI() {
        rvSummaryProductList.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(requireContext())
        rvSummaryProductList.layoutManager = linearLayoutManager
        rvSummaryProductList.addItemDecoration(
            object : DividerItemDecoration(requireContext(), linearLayoutManager.orientation) {}
        )
        rvSummaryProductList.itemAnimator = CheckoutSummaryProductItemAnimator()
        // The callback receives the adapter position of the swiped row, and the view model removes
        // the product at that position.
        val itemTouchHelperCallback = CheckoutSummaryItemTouchHelperCallback(requireContext()) {
            viewModel.handleEraseProductAt(it)
        }
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvSummaryProductList)
        rvSummaryProductList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // A negative direction asks canScrollVertically whether the list can scroll further
            // up.
            private val scrollDirectionUp = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val canScrollUp = recyclerView.canScrollVertically(scrollDirectionUp)
                viewTopSummaryProductListShadow.apply {
                    // The top shadow shows only once the list has scrolled away from its first
                    // row. At the top, canScrollUp is false and alpha is 0.
                    alpha = if (!canScrollUp) 0f else 1f
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        ibSummaryClose.setOnClickListener { dismiss() }
        btnSummaryProceed.setOnClickListener { viewModel.handleProceedPressed() }
    }

    private fun renderViewState(viewState: Cart) {
        // submitList diffs against the current list using the adapter's id and equality callbacks.
        adapter.submitList(viewState.products)
        tvSummarySubtotalPrice.text =
            resourceRetriever.getCartSubtotalFormattedPrice(viewState)
    }

    /**
     * The expression body makes this when exhaustive, so adding a ViewEvents case fails to compile
     * until it is handled here.
     */
    private fun handleViewEvent(viewEvent: ViewEvents) = when (viewEvent) {
        ViewEvents.ProceedToPayment -> navigateToPayment()
        ViewEvents.CloseSummary -> dismiss()
    }.exhaustive

    private fun navigateToPayment() {
        onNavigateToPayment.invoke()
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.CheckoutBottomSheet
    }

    companion object {

        /**
         * This is the only place the payment callback is set, so create instances through this
         * factory.
         */
        fun newInstance(onNavigateToPayment: () -> Unit): CheckoutSummaryBottomSheetDialog {
            return CheckoutSummaryBottomSheetDialog().apply {
                this.onNavigateToPayment = onNavigateToPayment
            }
        }
    }
}
