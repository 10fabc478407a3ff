/*
 * Hosts the checkout flow. onCreate reads intent extras into a Purchase and a logistics type on
 * CheckoutViewModel. It then swaps between a visit fragment and a payment fragment whenever the
 * view model's current fragment name changes. Each resume with either fragment visible runs the
 * laundry hub availability check in a coroutine, and closes the screen when the default hub is
 * inactive. When the check reports a hub change, the cart is reset, result code 1 may be set, and
 * an alert finishes the activity. Analytics events are sent when the cart opens, when checkout
 * begins, on each fragment swap and on each hub update.
 */
package com.eltetix.ui.main.shop.checkout

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import arrow.core.Either
import arrow.core.getOrElse
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Purchase
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.order.Order.OrderCategory
import com.eltetix.infrastructure.usecases.CheckLaundryHubAvailabilityUseCase
import com.eltetix.infrastructure.usecases.CheckLaundryHubAvailabilityUseCase.Errors.DefaultHubNotActive
import com.eltetix.infrastructure.usecases.CheckLaundryHubAvailabilityUseCase.Output
import com.eltetix.managers.CartManager
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.viewmodels.CheckoutViewModel
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow
import com.eltetix.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

@AndroidEntryPoint(BaseActivity::class)
class CheckoutActivity : Hilt_CheckoutActivity() {
    private val viewModel: CheckoutViewModel by viewModels()
    /**
     * These dependencies come from Koin through lazy inject delegates, so each one is resolved on
     * first use rather than at construction.
     */
    private val userSession: UserSession by inject()

    private val checkLaundryHubAvailabilityUseCase: CheckLaundryHubAvailabilityUseCase by inject()
    private val cartManagerOperationsAdapter: CartManagerOperationsAdapter by inject()
    private val cartManager: CartManager by inject()

    /**
     * Holds the running hub check so that a new resume can cancel it before launching another,
     * which keeps at most one check running.
     */
    private var checkHubAvailableJob: Job? = null
    /**
     * Kept so that onBackPressed(Boolean) can remove the observer it added earlier, leaving at
     * most one such observer registered.
     */
    private var backPressObserver: Observer<String?>? = null

    /**
     * These are intent extra keys. The purchase, order category and logistic type extras carry
     * enum constant names that onCreate parses with valueOf.
     */
    companion object {
        const val FLAG_PURCHASE_TYPE = "PURCHASE_TYPE"
        const val FLAG_SUBSCRIPTION_TYPE_CODE = "SUBSCRIPTION_TYPE_CODE"
        const val FLAG_ORDER_CATEGORY = "ORDER_CATEGORY"
        const val FLAG_LOGISTIC_TYPE = "LOGISTIC_TYPE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.checkout_activity)

        // Each block runs only when its key is present. valueOf throws IllegalArgumentException
        // for a name that matches no constant. A null extra becomes an empty name, so an unmatched
        // value ends onCreate with that exception.
        intent?.let {
            if (intent.hasExtra(FLAG_LOGISTIC_TYPE)) {
                val logisticTypeName = it.getStringExtra(FLAG_LOGISTIC_TYPE)
                val type = LogisticsType.valueOf(logisticTypeName ?: "")
                viewModel.setLogisticType(type)
            }

            if (it.hasExtra(FLAG_PURCHASE_TYPE)) {
                val purchaseTypeName = it.getStringExtra(FLAG_PURCHASE_TYPE)
                when (PurchaseType.valueOf(purchaseTypeName ?: "")) {
                    PurchaseType.SUBSCRIPTION -> {
                        // A subscription purchase is set only when a non-null type code is
                        // present; otherwise the view model receives no purchase.
                        if (it.hasExtra(FLAG_SUBSCRIPTION_TYPE_CODE)) {
                            val subscriptionTypeCode = it.getStringExtra(FLAG_SUBSCRIPTION_TYPE_CODE)
                            subscriptionTypeCode?.let { typeCode ->
                                viewModel.setPurchase(
                                    Purchase.Builder(PurchaseType.SUBSCRIPTION)
                                        .setSubscriptionTypeCode(typeCode)
                                        .build()
                                )
                            }
                        }
                    }
                    PurchaseType.ECOMMERCE -> {
                        AnalyticsManager.trackEvent(
                            AnalyticEvent(
                                EVENT_ID.PURCHASE_OPEN_CART
                            )
                        )

                        // A missing category, or any category other than PRODUCT or ONECLICK,
                        // leaves the purchase unset after the cart-open event.
                        if (it.hasExtra(FLAG_ORDER_CATEGORY)) {
                            val orderCategoryName = it.getStringExtra(FLAG_ORDER_CATEGORY)

                            when (OrderCategory.valueOf(orderCategoryName ?: "")) {
                                OrderCategory.PRODUCT -> {
                                    AnalyticsManager.trackEvent(
                                        AnalyticEvent(
                                            EVENT_ID.PURCHASE_BEGIN_CHECKOUT_FLOW,
                                            attributes = hashMapOf(
                                                EVENT_ATTRIBUTES.EMAIL to SessionPrefs.getUserEmail(),
                                                EVENT_ATTRIBUTES.CUSTOMER_ID to SessionPrefs.getUserId()
                                            ),
                                            aditionalAny = cartManager.getEntriesForTrack()
                                        )
                                    )
                                    // Unlike ONECLICK, the PRODUCT purchase carries the current
                                    // cart entries, and its analytics event carries the user's
                                    // email and id plus the tracked entries.
                                    viewModel.setPurchase(
                                        Purchase.Builder(PurchaseType.ECOMMERCE)
                                            .setOrderCategory(OrderCategory.PRODUCT)
                                            .setProducts(cartManager.cartEntries()).build()
                                    )
                                }

                                OrderCategory.ONECLICK -> {
                                    AnalyticsManager.trackEvent(
                                        AnalyticEvent(
                                            EVENT_ID.PURCHASE_BEGIN_CHECKOUT_FLOW,
                                            attributes = hashMapOf(
                                                EVENT_ATTRIBUTES.ORDER_CATEGORY to "ONECLICK"
                                            )
                                        )
                                    )
                                    viewModel.setPurchase(
                                        Purchase.Builder(PurchaseType.ECOMMERCE)
                                            .setOrderCategory(OrderCategory.ONECLICK).build()
                                    )
                                }

                                else -> {}
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        // This is read once here, so navigation events keep this provider code even after a later
        // hub change. It is null when the best hub lookup returns Left.
        val providerCode = userSession.laundryBestHub
            .map { it.provider.code }
            .getOrElse { null }

        // Each non-null name builds a new fragment and replaces the container. The name also
        // becomes the fragment tag, which onBackPressed(Boolean) uses to find the visit fragment.
        // Any name other than FRAGMENT_VISIT is treated as the payment step.
        viewModel.currentFragment().observe(this) {
            it?.let {
                val fragment = if (it == "FRAGMENT_VISIT") {
                    supportFragmentManager.findFragmentByTag("FRAGMENT_VISIT")

                    track(
                        id = EVENT_ID.NAVIGATION_VIEW_ORDER_ADDRESS,
                        attributes = hashMapOf<EVENT_ATTRIBUTES, String?>(
                            EVENT_ATTRIBUTES.PROVIDER_CODE to providerCode,
                            EVENT_ATTRIBUTES.VARIANT to "Old"
                        )
                    )

                    CheckoutVisitFragment()
                } else {
                    supportFragmentManager.findFragmentByTag("FRAGMENT_PAYMENT")

                    track(
                        id = EVENT_ID.NAVIGATION_VIEW_ORDER_PAYMENT,
                        attributes = hashMapOf<EVENT_ATTRIBUTES, String?>(
                            EVENT_ATTRIBUTES.PROVIDER_CODE to providerCode
                        )
                    )

                    CheckoutPaymentFragment()
                }

                val transaction = supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, fragment, it)

                // Only the payment step goes on the back stack, so pressing back from payment pops
                // to the visit fragment, which stays as the root.
                if (it == "FRAGMENT_PAYMENT") {
                    transaction.addToBackStack(it)
                }

                // State loss is allowed because a plain commit throws IllegalStateException when
                // it is called after the activity state is saved.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * The hub check runs again on every resume, not only the first one.
     */
    override fun onResume() {
        super.onResume()
        onForeground()
    }

    /**
     * The boolean is ignored. After normal back handling, a new observer replaces the previous
     * one. On each later non-null fragment name, it calls alertTimetables on the fragment tagged
     * FRAGMENT_VISIT, if one exists. The cast holds because onCreate uses that tag only for
     * CheckoutVisitFragment instances.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onBackPressed(showErrorDatepicker: Boolean) {
        super.onBackPressed()

        backPressObserver?.let { viewModel.currentFragment().removeObserver(it) }
        backPressObserver = Observer<String?> {
            it?.let {
                supportFragmentManager.findFragmentByTag("FRAGMENT_VISIT")?.let {

                    (it as CheckoutVisitFragment).alertTimetables()
                }
            }
        }.also { viewModel.currentFragment().observe(this, it) }
    }

    /**
     * Only the first visible fragment is examined, and the check is skipped when that fragment is
     * neither checkout fragment.
     */
    private fun onForeground() {
        val visibleFragment =
            supportFragmentManager.fragments.firstOrNull { fragment -> fragment.isVisible }

        if (visibleFragment != null && visibleFragment is CheckoutVisitFragment || visibleFragment is CheckoutPaymentFragment) {
            checkHubAvailableJob?.cancel()
            // lifecycleScope cancels the job when the activity is destroyed. The finally block
            // dismisses the progress dialog on cancellation or exception as well as on normal
            // return, so the dismiss calls in each branch only hide it sooner.
            checkHubAvailableJob = lifecycleScope.launch {
                val progressDialog = createProgressDialogAndShow(
                    ProgressJeffDialog.BackgroundColor.WHITE
                )

                try {
                checkLaundryHubAvailabilityUseCase()
                    .apply {
                        when (this) {
                            is Either.Left -> {
                                progressDialog.dismiss()

                                // Only DefaultHubNotActive closes the screen; any other error
                                // leaves the user on the current step.
                                when (a) {
                                    is DefaultHubNotActive -> finish()
                                    else -> {}
                                }
                            }

                            is Either.Right -> {
                                progressDialog.dismiss()

                                // A success without a hub change does nothing beyond hiding the
                                // progress dialog.
                                if (b is Output.SuccessWithHubChange) {
                                    // The alert is shown before refreshData, so the cart is reset
                                    // and the result is set while the alert is still open. Closing
                                    // the alert with either button then finishes the activity.
                                    showHubChangedMessage()
                                    refreshData()
                                    // Together with the "Data" event in refreshData, a single hub
                                    // change sends two NAVIGATION_VIEW_UPDATE_PARTNER_INFO events,
                                    // first "Data" and then "Store".
                                    track(
                                        EVENT_ID.NAVIGATION_VIEW_UPDATE_PARTNER_INFO,
                                        attributes = hashMapOf<EVENT_ATTRIBUTES, String?>(
                                            EVENT_ATTRIBUTES.UPDATE to "Store",
                                            EVENT_ATTRIBUTES.COUNTRY_CODE to SessionPrefs.getCountryCode(),
                                            EVENT_ATTRIBUTES.PROVIDER_CODE to SessionPrefs.getUserHub()?.code
                                        )
                                    )
                                    // The coroutine suspends for 500 ms before the finally block
                                    // runs. If the job is cancelled during this wait, only the
                                    // wait is cut short.
                                    delay(500)
                                }
                            }
                        }
                    }
                } finally {
                    progressDialog.dismiss()
                }
            }
        }
    }

    // Accions

    private fun showHubChangedMessage() {
        // The primary and cancel actions both finish the activity, so no choice in this alert
        // keeps the checkout open.
        CustomizableAlertDialog.Builder(this)
            .title(R.string.laundry_hubChangedAlert_title)
            .description(R.string.laundry_hubChangedAlert_message)
            .onPrimary { finish() }
            .onCancel { finish() }
            .buildAndShow()
    }

    private fun refreshData() {
        // The country and provider codes are read from SessionPrefs at call time, so they reflect
        // the hub stored after the change rather than the provider code captured in onCreate.
        track(
            EVENT_ID.NAVIGATION_VIEW_UPDATE_PARTNER_INFO,
            attributes = hashMapOf<EVENT_ATTRIBUTES, String?>(
                EVENT_ATTRIBUTES.UPDATE to "Data",
                EVENT_ATTRIBUTES.COUNTRY_CODE to SessionPrefs.getCountryCode(),
                EVENT_ATTRIBUTES.PROVIDER_CODE to SessionPrefs.getUserHub()?.code
            )
        )

        // The cart is cleared even when no fragment is visible. Only the result below depends on a
        // visible fragment.
        cartManagerOperationsAdapter.resetCart()

        val visibleFragment =
            supportFragmentManager.fragments.firstOrNull { fragment -> fragment.isVisible }

        visibleFragment?.let {
            // Result code 1 is set only on this hub-change path; the activity closes when the
            // hub-changed alert is closed.
            setResult(1)
        }
    }
}
