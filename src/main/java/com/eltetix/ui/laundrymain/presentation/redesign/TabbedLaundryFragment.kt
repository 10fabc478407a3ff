/*
 * Hosts the laundry screen: a tab bar, an address line, a cart counter and a cart-summary bottom
 * sheet above a content area (vpLaundryMainPager). That area is swapped between the product list,
 * the subscription list and the active-subscription fragment. Every user action, such as tab
 * changes, cart buttons, swipes, back presses and address results, goes to TabbedLaundryViewModel.
 * Its persistent ViewState comes back through renderViewState and its one-shot ViewEvents through
 * handleViewEvent. The lazy bottomSheetBehavior and the closure flag isDragging are the state
 * shared across callbacks. The sheet, footer and cart button are shown only with the product list
 * and hidden for the subscription screens.
 */
package com.eltetix.ui.laundrymain.presentation.redesign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.melnemex.R
import com.melnemex.core.domain.model.misc.Vertical
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.generic.framework.extension.dpToPx
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.laundry.presentation.MapAddressActivity
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.melnemex.library.localization.LocalizationService
import com.eltetix.managers.BusinessActions
import com.eltetix.ui.alerts.covid.COVIDServiceClosedDialogFragment
import com.eltetix.ui.checkout.domain.model.CartProduct
import com.eltetix.ui.checkout.presentation.NewCheckoutActivity
import com.eltetix.ui.checkout.presentation.summary.CheckoutSummaryItemTouchHelperCallback
import com.eltetix.ui.checkout.presentation.summary.CheckoutSummaryProductResourceRetriever
import com.eltetix.ui.checkout.presentation.summary.CheckoutSummaryProductViewHolder
import com.eltetix.ui.ecommerce.presentation.productList.ProductListFragment
import com.eltetix.ui.laundrymain.presentation.redesign.TabbedLaundryViewModel.ViewEvents
import com.eltetix.ui.laundrymain.presentation.redesign.TabbedLaundryViewModel.ViewEvents.*
import com.eltetix.ui.laundrymain.presentation.redesign.TabbedLaundryViewModel.ViewState
import com.eltetix.ui.location.map.ConfirmLocalActivity
import com.eltetix.ui.main.addresses.CurrentAddressBottomDialogFragment
import com.eltetix.ui.main.subscriptions.CustomerSubscriptionFragment
import com.eltetix.ui.main.welcome.dialog.LaundryHubTooFarDialog
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.presentation.SubscriptionPlanDetailsActivity
import com.eltetix.ui.subscription.presentation.list.SubscriptionListFragment
import com.eltetix.ui.subscription.presentation.list.SubscriptionListNavigator
import com.eltetix.utils.extensions.latLng
import kotlinx.android.synthetic.main.fragment_tabbed_laundry.*
import kotlin.math.max
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope

class TabbedLaundryFragment :
        JeffViewModelExtFragment<ViewState, ViewEvents, TabbedLaundryViewModel>(),
        SubscriptionListNavigator {

    /**
     * Resolved from the fragment's Koin lifecycle scope, so each fragment instance gets a view
     * model bound to its own lifecycle, while the two services below come from the global scope.
     */
    override val viewModel: TabbedLaundryViewModel by lifecycleScope.inject()
    private val localizationService: LocalizationService by inject()
    private val userSession: UserSession by inject()
    /**
     * Shared by the summary view holders and renderViewState, so row prices and the subtotal are
     * formatted by the same retriever.
     */
    internal val checkoutResourceRetriever = CheckoutSummaryProductResourceRetriever(
        localizationService,
        userSession
    )
    /**
     * Lazy because llSummaryBottomSheet is a synthetic view that exists only after the layout is
     * inflated. The first access must therefore come after view creation; setupUI, onPause and
     * renderViewState all touch it.
     */
    private val bottomSheetBehavior by lazy { BottomSheetBehavior.from(llSummaryBottomSheet) }

    /**
     * Rows count as the same item when their product ids match and as unchanged when the
     * CartProduct values are equal. A quantity change therefore rebinds the existing row instead
     * of adding a new one.
     */
    private val summaryAdapter = createListAdapter<CartProduct, CheckoutSummaryProductViewHolder> {
        layout { R.layout.item_summary_product }
        compareItemsByReference { lhs, rhs -> lhs.product.id == rhs.product.id }
        compareItemsByContent { lhs, rhs -> lhs == rhs }
        // The minus and plus lambdas read viewModel only when a row button is tapped, so building
        // the adapter at construction time does not resolve the view model early.
        viewHolderCreation { view, _ ->
            CheckoutSummaryProductViewHolder(
                view,
                checkoutResourceRetriever,
                { viewModel.handleProductMinus(it.product) },
                { viewModel.handleProductAdd(it.product) }
            )
        }
    }

    companion object {
        fun newInstance() = TabbedLaundryFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is always enabled and tied to this fragment's lifecycle. While the fragment
        // is started, every system back press goes to the view model instead of the activity's
        // default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.handleOnBackPressed()
                }
            }
        )

        // Any fragment result posted under the key "result" opens the map address screen; the
        // request key and bundle are ignored.
        setFragmentResultListener("result") { _, _ ->
            navigateToMapAddressActivity()
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_tabbed_laundry
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The product list is the default content each time the view is created, whatever tab the
        // view model last chose.
        navigateToEcommerce()
    }

    override fun onPause() {
        // Collapsing before pausing means the sheet is collapsed when the user comes back from
        // another screen.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // ConfirmLocalActivity is started through the legacy result API in
            // navigateToConfirmHub. Only RESULT_OK reloads the product list; other request codes
            // go to the superclass.
            ConfirmLocalActivity.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    navigateToEcommerce()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setupUI() {
        tlLaundryMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only the tab position is reported; the view model answers with NavigateToEcommerce
            // or a subscription event. Reselecting a tab does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.handleTabChanged(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) { }

            override fun onTabUnselected(tab: TabLayout.Tab) { }
        })
        flEcommerceCart.setOnClickListener { viewModel.handleCartPressed() }

        setupRvSummaryProductList()
        setupBottomSheetBeavior()

        tvLaundryMainAddress.setOnClickListener { viewModel.handleChangeAddressClicked() }
        // This routes through the activity's back dispatcher, so it also ends in
        // viewModel.handleOnBackPressed.
        tbLaundryMain.setNavigationOnClickListener { requireActivity().onBackPressed() }
        btnSummaryProceed.setOnClickListener { viewModel.handleSummaryCartPressed() }
        ibSummaryClose.setOnClickListener {
            // The sheet collapses locally right away, before the view model is told.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.handleCloseBottomCart()
        }
    }

    private fun setupRvSummaryProductList() {
        val layoutManager = LinearLayoutManager(requireContext())
        rvSummaryProductList.apply {
            adapter = summaryAdapter
            setLayoutManager(layoutManager)
            addItemDecoration(
                DividerItemDecoration(requireContext(), layoutManager.orientation)
            )
        }
        // A swipe reports the adapter position; the row disappears only when the view model
        // publishes a new cart and renderViewState submits it.
        ItemTouchHelper(
            CheckoutSummaryItemTouchHelperCallback(
                requireContext(),
                { viewModel.handleEraseProductAt(it) }
            )
        ).attachToRecyclerView(rvSummaryProductList)

        rvSummaryProductList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Per RecyclerView.canScrollVertically, a negative direction checks upward scrolling.
            val scrollDirectionUp: Int = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val canScrollVerticallyUp = recyclerView.canScrollVertically(scrollDirectionUp)
                // The top shadow shows only once the list has scrolled away from its first row.
                if (!canScrollVerticallyUp) {
                    viewTopSummaryProductListShadow.alpha = 0f
                } else {
                    viewTopSummaryProductListShadow.alpha = 1f
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun setupBottomSheetBeavior() {
        setupLlSummaryBottomSheet()

        // Captured by the callback below, so it keeps its value between state changes for the life
        // of the view.
        var isDragging = false

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset goes from 0 when collapsed to 1 when expanded and below 0 toward
                // hidden. Clamping keeps alpha in 0..1, so halfway up the shadow is 0.5 opaque.
                viewSummaryShadow.alpha = max(0f, slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The flag is set by STATE_DRAGGING, kept through STATE_SETTLING, and any other
                // state clears it, so the drag event fires only when STATE_EXPANDED follows
                // STATE_DRAGGING, with or without settling in between.
                isDragging = bottomSheetDraggingExpandedListener(newState, isDragging)
                // When the sheet is open the footer is raised to 24 of elevation and the shadow
                // overlay becomes clickable, so it takes taps meant for the content beneath. When
                // collapsed, both are reset.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    cvSummaryFooter.translationZ = 0f
                    viewSummaryShadow.isClickable = false
                } else {
                    cvSummaryFooter.translationZ = 24f
                    viewSummaryShadow.isClickable = true
                }
            }
        })
    }

    // Returns whether the sheet is being dragged; notifies when a drag ends expanded
    private fun bottomSheetDraggingExpandedListener(newState: Int, isDragging: Boolean): Boolean {
        // Any state not matched below, such as collapsed or hidden, yields false and clears the
        // flag.
        var dragging = false
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                dragging = true
            }
            BottomSheetBehavior.STATE_SETTLING -> {
                dragging = isDragging
            }
            // Expanded also returns false after notifying, so a later programmatic expand
            // (ExpandCartSummary) does not notify again without a fresh drag.
            BottomSheetBehavior.STATE_EXPANDED -> {
                if (isDragging) {
                    viewModel.handleBottomSheetDraggingExpanded()
                }
            }
        }
        return dragging
    }

    private fun setupLlSummaryBottomSheet() {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Screen height minus 20 dp, converted back to dp and rounded. For example, a height of
        // 2000 px at density 2.5, with dpToPx(20) as 50 px, gives (2000 − 50) / 2.5 = 780 dp.
        val maxHeightDp = ((displayMetrics.heightPixels - requireContext().dpToPx(20)) /
                displayMetrics.density).roundToInt()
        llSummaryBottomSheet.maxHeightDp = maxHeightDp.toFloat()
    }

    override fun renderViewState(viewState: ViewState) {
        // Disabled first and set again from isSummaryButtonEnabled() once the cart is bound.
        btnSummaryProceed.isEnabled = false

        if (viewState.areSubscriptionsEnabled) {
            tlLaundryMain.visible()
        } else {
            tlLaundryMain.gone()
        }

        tvLaundryMainAddress.text = viewState.userAddress
        // The counter uses cartItemsCount, not the number of rows in cart.products.
        tvEcommerceCartCounter.text = viewState.cartItemsCount.toString()

        // The list is diffed with the id and content comparisons set up in summaryAdapter.
        summaryAdapter.submitList(viewState.cart.products)
        tvSummarySubtotalPrice.text = checkoutResourceRetriever.getCartSubtotalFormattedPrice(
            viewState.cart
        )

        btnSummaryProceed.isEnabled = viewState.isSummaryButtonEnabled()

        // An empty cart collapses the sheet and slides the sheet and footer 500 px down with no
        // bottom padding on the product list. A non-empty cart slides them back to 0 and gives the
        // list 141 dp of bottom padding beneath its last row.
        if (viewState.cart.products.isEmpty()) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            llSummaryBottomSheet.animate().translationY(500f)
            cvSummaryFooter.animate().translationY(500f)
            rvProductList.setPadding(0, 0, 0, 0)
        } else {
            llSummaryBottomSheet.animate().translationY(0f)
            cvSummaryFooter.animate().translationY(0f)
            rvProductList.setPadding(0,0,0,requireContext().dpToPx(141))
        }
    }

    override fun handleViewEvent(viewEvent: ViewEvents) {
        when (viewEvent) {
            // exhaustive makes this when an expression, so any new ViewEvents subtype must be
            // handled here for the code to compile.
            ShowNoHubAvailableError -> showNoHubAvailableError()
            is ShowChangeAddressDialog -> showChangeAddressDialog(viewEvent.isLogisticModeEnabled)
            is NavigateToConfirmHub -> navigateToConfirmHub(viewEvent.address)
            NavigateToAddressInput -> navigateToMapAddressActivity()
            NavigateToNewEcommerceCheckout -> navigateToNewEcommerceCheckout()
            is ShowServiceUnavailable -> showServiceUnavailableError(
                viewEvent.emergencyStatus,
                viewEvent.onConditionsAccepted
            )
            is RefreshCurrentTab -> refreshCurrentFragment()

            ShowEmptyCartMessage -> showEmptyCartDialog()
            // Expanding here passes through onStateChanged with isDragging false, so
            // handleBottomSheetDraggingExpanded is not called.
            ExpandCartSummary -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            NavigateToEcommerce -> navigateToEcommerce()
            NavigateToSubscriptionsPlans -> navigateToSubscriptionList()
            NavigateToActiveSubscriptionDetails -> navigateToActiveSubscription()
        }.exhaustive
    }

    /**
     * Part of SubscriptionListNavigator; the subscription list passes selected plans back through
     * this fragment.
     */
    override fun navigateToPlanDetails(plan: SubscriptionPlan) {
        SubscriptionPlanDetailsActivity.launch(requireContext(), plan)
    }

    /**
     * The launcher is registered as a property initializer, during fragment construction, because
     * the Activity Result API requires registration before the fragment is started. The view model
     * is told only when the returned result code equals MapAddressActivity.REQUEST_CODE.
     */
    private val mapAddressActivityResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == MapAddressActivity.REQUEST_CODE) {
                    viewModel.handleAddressChanged()
                }
            }

    private fun navigateToMapAddressActivity() {
        // The map screen is opened with the flag true through this launcher, both from view events
        // and from the "result" fragment result.
        mapAddressActivityResult.launch(
            context?.let { MapAddressActivity.launchIntent(it, true) }
        )
    }

    private fun navigateToEcommerce() {
        flEcommerceCart.visible()
        cvSummaryFooter.visible()
        llSummaryBottomSheet.visible()

        // The content is replaced without addToBackStack, so switching content adds no back-stack
        // entry.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.vpLaundryMainPager,
                ProductListFragment.newInstance(this::navigateToProductDetails)
            )
            .commit()
    }

    private fun refreshCurrentFragment() {
        // 0..count is inclusive, so popBackStack is requested count + 1 times. Each request is
        // queued on the child manager, not run at once.
        for (i in 0..childFragmentManager.backStackEntryCount) {
            childFragmentManager.popBackStack()
        }

        // Re-sending the selected tab position makes the view model choose the content for that
        // tab again.
        viewModel.handleTabChanged(
            tlLaundryMain.selectedTabPosition
        )
    }

    private fun navigateToProductDetails(productId: String) {
        BusinessActions.navigateToProductDetail(productId, requireContext())
    }

    /**
     * The subscription screens hide the cart button, footer and sheet, and collapse the sheet so
     * it does not reappear expanded later.
     */
    private fun navigateToSubscriptionList() {
        flEcommerceCart.gone()
        cvSummaryFooter.gone()
        llSummaryBottomSheet.gone()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // This fragment is passed as the navigator, with callbacks to open the map address screen
        // and to reload this same list.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.vpLaundryMainPager,
                SubscriptionListFragment.newInstance(
                    this,
                    this::navigateToMapAddressActivity,
                    this::navigateToSubscriptionList
                )
            )
            .commit()
    }

    private fun navigateToActiveSubscription() {
        flEcommerceCart.gone()
        cvSummaryFooter.gone()
        llSummaryBottomSheet.gone()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        childFragmentManager.beginTransaction()
            .replace(
                R.id.vpLaundryMainPager,
                CustomerSubscriptionFragment.newInstance()
            )
            .commit()
    }

    override fun navigateBackToHome() {
        // DO NOTHING
    }

    private fun showNoHubAvailableError() {
        // The dialog lives on the activity's fragment manager under a fixed tag; both choices are
        // forwarded to the view model.
        LaundryHubTooFarDialog.newInstance(object :
            LaundryHubTooFarDialog.LaundryHubTooFarListener {
            override fun onChooseMrJeffHub() {
                viewModel.handleChooseAnotherLaundryHub()
            }

            override fun onTryAnotherAddress() {
                viewModel.handleTryAnotherAddress()
            }
        }).show(requireActivity().supportFragmentManager, "LaundryHubTooFarDialog")
    }

    private fun navigateToConfirmHub(address: Address) {
        // Started through the legacy result API, so its result comes back to onActivityResult
        // under ConfirmLocalActivity.REQUEST_CODE.
        ConfirmLocalActivity.launchForResult(
            this,
            address.latLng
        )
    }

    private fun navigateToNewEcommerceCheckout() {
        NewCheckoutActivity.launch(requireContext())
    }

    private fun showChangeAddressDialog(isLogisticModeEnabled: Boolean) {
        // A default-address change and a provider change both lead to the same
        // handleAddressChanged call.
        val fragment = CurrentAddressBottomDialogFragment.newInstance(isLogisticModeEnabled)
        fragment.setCallback(object : CurrentAddressBottomDialogFragment.CurrentAddressBottomDialogListener {
            override fun onAddressDefaultChanged() {
                viewModel.handleAddressChanged()
            }

            override fun onProviderChanged() {
                viewModel.handleAddressChanged()
            }
        })
        fragment.show(requireActivity().supportFragmentManager, "CurrentAddressBottomDialogFragment")
    }

    private fun showServiceUnavailableError(
        emergencyStatus: ServiceEmergencyStatus,
        onConditionsAccepted: () -> Unit
    ) {
        // The dialog is attached to the child fragment manager; setting onDismiss means closing
        // the dialog runs the view model's onConditionsAccepted callback.
        val dialog = COVIDServiceClosedDialogFragment.newInstance(
            Vertical.Laundry,
            emergencyStatus
        )
        dialog.onDismiss = onConditionsAccepted
        dialog.show(childFragmentManager, "COVIDServiceClosedDialogFragment")
    }

    private fun showEmptyCartDialog() {
        // Informational only: the alert has a title and message but no action wired back to the
        // view model.
        CustomizableAlertDialog.Builder(requireContext())
            .title(R.string.cart_empty_alert_title)
            .description(R.string.cat_empty_alert_message)
            .buildAndShow()
    }
}
