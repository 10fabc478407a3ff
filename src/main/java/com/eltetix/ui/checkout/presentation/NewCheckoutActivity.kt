/*
 * Runs a two-step checkout: a visit-selection fragment first, then a payment fragment that shares
 * one activity-scoped CheckoutViewModel. The Koin checkout modules are unloaded and reloaded both
 * in launch and in every onCreate. The visit fragment reports the chosen LogisticMode through a
 * callback. navigateToLegacyPayment then copies addresses, visits and the logistics type into the
 * view model, builds a purchase from the cart, sets the provider from the session hub and pushes
 * the payment fragment. Back presses pop the payment step first, and a cancel event is tracked
 * only when leaving from the visit step.
 */
package com.eltetix.ui.checkout.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import arrow.core.None
import arrow.core.Some

import com.melnemex.R
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.session.UserSession
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Purchase
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.Visit
import com.eltetix.managers.CartManager
import com.eltetix.ui.checkout.data.checkoutDataModule
import com.eltetix.ui.checkout.data.analytics.CheckoutAnalyticEvents
import com.eltetix.ui.checkout.data.mapper.VisitsMapper
import com.eltetix.ui.checkout.domain.model.LogisticMode
import com.eltetix.ui.checkout.presentation.visit.CheckoutVisitFragment
import com.eltetix.ui.checkout.presentation.visit.checkoutVisitModule
import com.eltetix.ui.main.shop.checkout.CheckoutPaymentFragment
import com.eltetix.viewmodels.CheckoutViewModel

import com.eltetix.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

@AndroidEntryPoint(BaseActivity::class)
class NewCheckoutActivity : Hilt_NewCheckoutActivity(), VisitsMapper {

    companion object {

        fun launch(context: Context) {
            // Unloading first means the modules are reloaded even if an earlier checkout left them
            // loaded.
            unloadKoinModules(checkoutDataModule + checkoutVisitModule)
            loadKoinModules(checkoutDataModule + checkoutVisitModule)
            context.startActivity(Intent(context, NewCheckoutActivity::class.java))
        }
    }

    private val userSession: UserSession by inject()

    private val errorTracker: ErrorTrackerComponent by inject()

    private val analyticsTracker: AnalyticsTrackerComponent by inject()

    private val cartManager: CartManager by inject()

    /**
     * Activity-scoped, so values set in navigateToLegacyPayment outlive the fragment transactions
     * that follow.
     */
    private val legacyCheckoutViewModel: CheckoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Repeated here so an activity recreated without going through launch still has the
        // modules loaded before any injection or fragment restore.
        unloadKoinModules(checkoutDataModule + checkoutVisitModule)
        loadKoinModules(checkoutDataModule + checkoutVisitModule)

        // A visit step restored by super.onCreate is built through newInstance too, so it keeps
        // its callback to the payment step.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == CheckoutVisitFragment::class.java.name) {
                    CheckoutVisitFragment.newInstance { logisticMode -> navigateToLegacyPayment(logisticMode) }
                } else {
                    super.instantiate(classLoader, className)
                }
        }

        // The factory is assigned before this call because restored fragments are instantiated
        // inside it.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.checkout_activity)

        // Only on first creation; after recreation the fragment manager restores its own
        // fragments, and replacing here would discard the restored step.
        if (savedInstanceState == null) {
            navigateToVisit()
        }
    }

    override fun onBackPressed() {
        // With the payment step open the count is 1, so back returns to the visit step; at 0 the
        // cancel event is tracked and the activity handles back itself.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack();
        } else {
            analyticsTracker.trackEvent(CheckoutAnalyticEvents.PurchaseCancelCheckoutFlow)
            super.onBackPressed()
        }
    }

    private fun navigateToVisit() {
        val fragment = CheckoutVisitFragment.newInstance { logisticMode ->
            navigateToLegacyPayment(logisticMode)
        }

        // Replace without addToBackStack makes the visit step the base entry, so back from it
        // leaves the checkout.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    private fun navigateToLegacyPayment(logisticMode: LogisticMode) {
        when (logisticMode) {
            is LogisticMode.Delivery.SameAddress -> {
                legacyCheckoutViewModel.setDeliveryAddress(logisticMode.pickupAddress)
                legacyCheckoutViewModel.setPickupAddress(logisticMode.pickupAddress)
                legacyCheckoutViewModel.setDeliveryVisit(logisticMode.deliveryVisit.toVisit(logisticMode.pickupAddress, Visit.VisitTypeCode.DELIVERY))
                legacyCheckoutViewModel.setPickupVisit(logisticMode.pickupVisit.toVisit(logisticMode.pickupAddress, Visit.VisitTypeCode.PICKUP))
                legacyCheckoutViewModel.setFastDelivery(logisticMode.isFastDelivery)

                // Fast delivery maps to EXPRESS_DELIVERY, otherwise PICKUP_DELIVERY; the
                // DifferentAddress branch applies the same rule.
                if (logisticMode.isFastDelivery) {
                    legacyCheckoutViewModel.setLogisticType(LogisticsType.EXPRESS_DELIVERY)
                } else {
                    legacyCheckoutViewModel.setLogisticType(LogisticsType.PICKUP_DELIVERY)
                }
            }
            is LogisticMode.Delivery.DifferentAddress -> {
                legacyCheckoutViewModel.setDeliveryAddress(logisticMode.deliveryAddress)
                legacyCheckoutViewModel.setPickupAddress(logisticMode.pickupAddress)
                legacyCheckoutViewModel.setDeliveryVisit(logisticMode.deliveryVisit.toVisit(logisticMode.deliveryAddress, Visit.VisitTypeCode.DELIVERY))
                legacyCheckoutViewModel.setPickupVisit(logisticMode.pickupVisit.toVisit(logisticMode.pickupAddress, Visit.VisitTypeCode.PICKUP))
                legacyCheckoutViewModel.setFastDelivery(logisticMode.isFastDelivery)

                if (logisticMode.isFastDelivery) {
                    legacyCheckoutViewModel.setLogisticType(LogisticsType.EXPRESS_DELIVERY)
                } else {
                    legacyCheckoutViewModel.setLogisticType(LogisticsType.PICKUP_DELIVERY)
                }
            }
            // No visits or delivery address are set here; only the session address becomes the
            // pickup address.
            LogisticMode.TakeMyself -> {
                legacyCheckoutViewModel.setLogisticType(LogisticsType.LOCAL)

                // A missing address is only reported, so the flow continues to payment without a
                // pickup address.
                when (val address = userSession.address) {
                    is None -> errorTracker.trackError(IllegalStateException("Address not configured"))
                    is Some -> legacyCheckoutViewModel.setPickupAddress(address.t)
                }
            }
        }

        // The purchase snapshots the cart entries at the moment the visit step completes.
        legacyCheckoutViewModel.setPurchase(Purchase.Builder(PurchaseType.ECOMMERCE)
            .setOrderCategory(Order.OrderCategory.PRODUCT)
            .setProducts(cartManager.cartEntries())
            .build())

        // A missing hub is only reported; the provider stays unset and the payment step still
        // opens.
        when (val hub = userSession.laundryBestHub) {
            is None -> errorTracker.trackError(IllegalStateException("Hub not configured"))
            is Some -> legacyCheckoutViewModel.setProvider(hub.t.provider)
        }

        // Added on top rather than replacing, so the visit fragment stays underneath and
        // popBackStack in onBackPressed reveals it again.
        val fragment = CheckoutPaymentFragment()

        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragmentContainer, fragment)
            .addToBackStack("CheckoutPaymentFragment")
            .commit()

    }
}
