/*
 * Shows a checkout step made of a tabbed ViewPager2 and a bottom-sheet price summary whose proceed
 * button forwards clicks to the view model. The view model pushes ViewState objects to
 * renderViewState, which fills the price rows and switches the tab bar and delivery-only banner,
 * and ViewEvents to handleViewEvent, which either calls the navigation callback or opens the
 * busy-slot dialog. setupUI wires the pager, tabs, sheet height cap, sheet callbacks, fling
 * gestures and the proceed button, and first asks for fine location permission if it is missing.
 * The sheet behaviour is looked up from the view on every access, so it works only while the view
 * exists.
 */
package com.eltetix.ui.checkout.presentation.visit

import android.Manifest
import android.content.pm.PackageManager
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melnemex.R
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.resources.ui.RowView
import com.melnemex.core.resources.ui.TaxesDetailFragment
import com.melnemex.core.resources.ui.customview.MaxHeightLinearLayout
import com.melnemex.databinding.FragmentCheckoutVisitNewBinding
import com.melnemex.generic.framework.extension.dpToPx
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import com.melnemex.library.localization.LocalizationService
import com.eltetix.data.models.PurchasePrice
import com.eltetix.ui.checkout.domain.model.LogisticMode
import com.eltetix.ui.checkout.presentation.summary.CheckoutSummaryProductResourceRetriever
import com.eltetix.ui.components.timetablePicker.BusyTimetableDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class CheckoutVisitFragment : JeffViewModelFragment<FragmentCheckoutVisitNewBinding, CheckoutVisitViewModel.ViewState, CheckoutVisitViewModel.ViewEvents, CheckoutVisitViewModel>() {

    companion object {
        /**
         * The callback is kept in a plain field, not in the arguments bundle, so an instance
         * created any other way keeps the empty default lambda.
         */
        fun newInstance(onNavigateToPayment: (LogisticMode) -> Unit): CheckoutVisitFragment {
            val fragment = CheckoutVisitFragment()

            fragment.onNavigateToPayment = onNavigateToPayment

            return fragment
        }

        /**
         * Request code sent with the fine-location request in requestLocationPermission.
         */
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 100
    }

    /**
     * Inflates without attaching to the parent and builds a new binding on each call of the
     * lambda.
     */
    override val viewBinding: (LayoutInflater, ViewGroup) -> FragmentCheckoutVisitNewBinding
        get() = { layoutInflater, parent -> FragmentCheckoutVisitNewBinding.inflate(layoutInflater, parent, false) }

    override val viewModel: CheckoutVisitViewModel by lifecycleScope.viewModel(this)

    private lateinit var viewPagerAdapter: CheckoutVisitViewPagerAdapter
    /**
     * The no-op default lets handleViewEvent call this safely even when newInstance did not set
     * it.
     */
    private var onNavigateToPayment: (LogisticMode) -> Unit = {}

    private val localizationService: LocalizationService by inject()
    private val userSession: UserSession by inject()
    /**
     * Reading both injected properties here resolves them from Koin as soon as the fragment is
     * constructed, not on first use.
     */
    private val checkoutResourceRetriever = CheckoutSummaryProductResourceRetriever(localizationService, userSession)

    /**
     * Read from the current view on each access because it calls requireView(). Every access must
     * come after the view exists, which setupUI and onPause both satisfy.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<MaxHeightLinearLayout>
        get() = BottomSheetBehavior.from(requireView().findViewById<MaxHeightLinearLayout>(R.id.llCheckoutVisitSummaryBottomSheet))

    /**
     * Collapsing before pausing means the sheet is collapsed when the user comes back. It also
     * fires the state callback, which lowers the footer and makes the shadow unclickable.
     */
    override fun onPause() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        super.onPause()
    }

    /**
     * The when is an expression with no else branch, so every ViewEvents subtype must have a
     * branch for this to compile.
     */
    override fun handleViewEvent(viewEvent: CheckoutVisitViewModel.ViewEvents) = when (viewEvent) {
        is CheckoutVisitViewModel.ViewEvents.NavigateToPayment -> onNavigateToPayment(viewEvent.logisticMode)
        is CheckoutVisitViewModel.ViewEvents.ShowBusyTimeSlotMessage -> showBusyTimeSlotMessage(viewEvent.onAccept)
    }.exhaustive

    /**
     * The dialog's accept action is the view model's callback, so accepting reports straight back
     * to the view model.
     */
    private fun showBusyTimeSlotMessage(onAccept: () -> Unit) {
        val dialog = BusyTimetableDialog.newInstance()
        dialog.onAccept = onAccept
        dialog.show(parentFragmentManager, "BusyTimetableDialog")
    }

    override fun renderViewState(viewState: CheckoutVisitViewModel.ViewState) {
        when (viewState) {
            is CheckoutVisitViewModel.ViewState.Content -> {
                // Delivery-only hides the tabs and shows the banner. Only this branch sets the
                // title, so in the other branch the title keeps whatever text it had before.
                if (viewState.isServiceRestrictedToDelivery) {
                    binding.tlCheckoutVisit.gone()
                    requireView().findViewById<View>(R.id.bannerCheckoutVisitOnlyDelivery).visible()
                    binding.tvCheckoutVisitTitle.text = getString(R.string.laundry_timetablesAndAddress_logistic_label)
                } else {
                    binding.tlCheckoutVisit.visible()
                    requireView().findViewById<View>(R.id.bannerCheckoutVisitOnlyDelivery).gone()
                }
                requireView().findViewById<TextView>(R.id.tvProductsSubtotal).text = checkoutResourceRetriever.getProductsSubtotalFormattedPrice(viewState.purchasePrice)
                binding.tvSummarySubtotalPrice.text = checkoutResourceRetriever.getTotalFormattedPrice(viewState.purchasePrice)
                // The chosen delivery amount may be null, which is shown as a formatted 0.0.
                requireView().findViewById<TextView>(R.id.tvDeliveryCost).text = checkoutResourceRetriever.getFormattedPriceForCurrentLocale(getDeliveryAmount(viewState) ?: 0.0)

                // The minimum-cost rows appear only for a positive increment. For example, null or
                // 0.0 hides both rows, while 2.5 shows them with 2.5 formatted for the locale.
                if (viewState.purchasePrice.orderAmountIncrement != null && viewState.purchasePrice.orderAmountIncrement > 0.0) {
                    requireView().findViewById<View>(R.id.tvMinimumCostLabel).visible()
                    requireView().findViewById<View>(R.id.tvMinimumCost).visible()
                    requireView().findViewById<TextView>(R.id.tvMinimumCost).text = checkoutResourceRetriever.getFormattedPriceForCurrentLocale(
                            viewState.purchasePrice.orderAmountIncrement
                    )
                } else {
                    requireView().findViewById<View>(R.id.tvMinimumCostLabel).gone()
                    requireView().findViewById<View>(R.id.tvMinimumCost).gone()
                }
                // TakeMyself labels the delivery row with the hub-delivery text; every other
                // logistic mode uses the logistic label.
                if (viewState.logisticMode is LogisticMode.TakeMyself) {
                    requireView().findViewById<TextView>(R.id.tvDeliveryCostLabel).text = getString(R.string.laundry_timetablesAndAddress_summary_hubDelivery_label)
                } else {
                    requireView().findViewById<TextView>(R.id.tvDeliveryCostLabel).text = getString(R.string.laundry_timetablesAndAddress_logistic_label)
                }

                // Proceeding is allowed only while a Content state is shown; any other state
                // disables the button again.
                binding.btnSummaryProceed.isEnabled = true
            }
            else -> {
                binding.btnSummaryProceed.isEnabled = false
            }
        }
    }

    /**
     * When showTaxes is true this returns the VAT-inclusive delivery amount, otherwise the amount
     * without VAT. Either can be null, and renderViewState turns null into 0.0.
     */
    private fun getDeliveryAmount(viewState: CheckoutVisitViewModel.ViewState.Content) =
            if (userSession.showTaxes()) {
                viewState.purchasePrice.deliveryAmount
            } else {
                viewState.purchasePrice.deliveryAmountWithoutVat
            }

    override fun setupUI() {
        // The permission check runs every time setupUI runs, and the request is made only when
        // permission has not yet been granted.
        requestLocationPermission()

        binding.tbCheckoutVisit.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        viewPagerAdapter = CheckoutVisitViewPagerAdapter(requireActivity())
        requireView().findViewById<ViewPager2>(R.id.flCheckoutVisitFragmentContainer).adapter = viewPagerAdapter
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        requireView().findViewById<ViewPager2>(R.id.flCheckoutVisitFragmentContainer).offscreenPageLimit = 2
        // With swiping turned off, the page changes only when a tab is selected through the
        // mediator.
        requireView().findViewById<ViewPager2>(R.id.flCheckoutVisitFragmentContainer).isUserInputEnabled = false
        // Position 0 gets the logistic label and every other position gets the local label.
        // attach() keeps the tabs in step with the adapter's pages.
        TabLayoutMediator(binding.tlCheckoutVisit, requireView().findViewById(R.id.flCheckoutVisitFragmentContainer), TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.laundry_timetablesAndAddress_logistic_label)
            } else {
                tab.text = getString(R.string.laundry_timetablesAndAddress_local_label)
            }
        }).attach()

        // The adapter is told the new position on each selection; unselect and reselect are
        // ignored.
        binding.tlCheckoutVisit.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPagerAdapter.onTabChanged(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Limit the summary sheet to the screen height minus a 20dp margin
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val heightPixels = displayMetrics.heightPixels
        // Screen height minus 20dp, converted from pixels to dp because maxHeightDp is in dp. For
        // example, 2000 px at density 2.5 with dpToPx(20) giving 50 is (2000 - 50) / 2.5 = 780dp.
        val maxHeight = ((heightPixels - requireContext().dpToPx(20)) / displayMetrics.density).roundToInt()
        requireView().findViewById<MaxHeightLinearLayout>(R.id.llCheckoutVisitSummaryBottomSheet).maxHeightDp = maxHeight.toFloat()

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset goes below 0 between the collapsed and hidden states, so it is
                // clamped. This keeps the shadow alpha between 0 (collapsed) and 1 (expanded).
                binding.viewSummaryShadow.alpha = max(0f, slideOffset)
            }

            // Only the collapsed state lowers the footer and lets touches pass through the shadow.
            // Dragging, settling and expanded all raise the footer to 24 and make the shadow
            // clickable, so it catches taps meant for content behind the sheet.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.cvSummaryFooter.translationZ = 0f
                    binding.viewSummaryShadow.isClickable = false
                } else {
                    binding.cvSummaryFooter.translationZ = 24f
                    binding.viewSummaryShadow.isClickable = true
                }
            }
        })

        requireView().findViewById<ImageButton>(R.id.ibSummaryClose).setOnClickListener {
            bottomSheetBehavior.state = STATE_COLLAPSED
        }

        // Counts a fling only when the vertical travel is over 100 px and the vertical speed is
        // over 100 px/s. For example, going from y=500 to y=350 gives diffY=-150, which counts as
        // an upward swipe and expands the sheet. Returning false leaves the event unhandled.
        val detector = GestureDetectorCompat(requireContext(), object : GestureDetector.SimpleOnGestureListener() {

            private val SWIPE_THRESHOLD = 100
            private val SWIPE_VELOCITY_THRESHOLD = 100

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val diffY = e2.y - e1.y

                return if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    true
                } else false
            }

            private fun onSwipeBottom() {
                bottomSheetBehavior.state = STATE_COLLAPSED
            }

            private fun onSwipeTop() {
                bottomSheetBehavior.state = STATE_EXPANDED
            }

        })
        // Every touch on the sheet goes to the detector, and the listener reports the detector's
        // result as whether it handled the touch.
        requireView().findViewById<MaxHeightLinearLayout>(R.id.llCheckoutVisitSummaryBottomSheet).setOnTouchListener { _, event -> detector.onTouchEvent(event) }

        // Stays disabled until renderViewState receives a Content state.
        binding.btnSummaryProceed.isEnabled = false
        binding.btnSummaryProceed.setOnClickListener {
            viewModel.handleProceedClicked()
        }
    }

    /**
     * ActivityCompat sends the result to the activity's permission callback, not to this
     * fragment's.
     */
    private fun requestLocationPermission() {
        val hasPermission = ContextCompat.checkSelfPermission(requireActivity().applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Tax-exempt users always have the tax separator and container hidden. For other users, a null
     * taxes value leaves their visibility as it was. A non-null value shows both and fills the
     * rows built by the view model.
     */
    private fun showTaxes(purchasePrice: PurchasePrice) {
        if (!userSession.isExemptFromTaxes()) {
            val taxes = purchasePrice.taxes
            if (taxes != null) {
                requireView().findViewById<View>(R.id.viewSummarySeparatorTaxes).visible()
                requireView().findViewById<View>(R.id.fragmentTaxesDetail).visible()
                val taxesLines: MutableList<RowView> = arrayListOf()
                taxesLines.addAll(viewModel.setTaxesSummary(requireContext(), taxes))
                showTaxesSummary(taxesLines)
            }
        } else {
            requireView().findViewById<View>(R.id.viewSummarySeparatorTaxes).gone()
            requireView().findViewById<View>(R.id.fragmentTaxesDetail).gone()
        }
    }

    /**
     * Replaces whatever is in the tax-detail container through the child fragment manager, so
     * calling this again swaps in a fresh fragment instead of stacking a new one.
     */
    private fun showTaxesSummary(taxesLines: List<RowView>) {
        val fragment = TaxesDetailFragment.newInstance(taxesLines)
        childFragmentManager.beginTransaction()
                .replace(com.eltetix.app.R.id.fragmentTaxesDetail, fragment)
                .commit()
    }

}
