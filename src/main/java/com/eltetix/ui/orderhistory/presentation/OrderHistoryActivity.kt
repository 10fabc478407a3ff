/*
 * Hosts the order history screen. On creation it reloads the laundry screens Koin module, resolves
 * its view model from the activity's lifecycle scope, and only then lets the base class set up.
 * The view model's one view event puts the list fragment into the container, with callbacks that
 * open tracking or order detail. When the activity is started from the delayed-order push with a
 * visit prevision, setupUI also shows a delayed-order dialog whose contact action opens Contact
 * Us.
 */
package com.eltetix.ui.orderhistory.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.melnemex.R
import com.melnemex.databinding.ActivityOrderHistoryBinding
import com.melnemex.library.base.presentation.old_activity.StatelessJeffViewModelActivity
import com.eltetix.di.v2.laundryScreensModule
import com.eltetix.ui.help.presentation.entryPoints.contactUs.ContactUsActivity
import com.eltetix.ui.main.orders.detail.OrderDetailActivity
import com.eltetix.ui.main.orders.tracking.TrackingLinkActivity
import com.eltetix.ui.orderhistory.presentation.OrderHistoryViewModel.ViewEvents
import com.eltetix.ui.orderhistory.presentation.list.OrderHistoryListFragment
import com.eltetix.ui.orderhistory.presentation.orderdelayeddialog.OrderDelayedDialogFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class OrderHistoryActivity :
    StatelessJeffViewModelActivity<ActivityOrderHistoryBinding, ViewEvents, OrderHistoryViewModel>() {
    /**
     * Back pops one fragment back stack entry while any exist, and falls through to the default
     * behaviour otherwise.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override val viewBinding: (LayoutInflater) -> ActivityOrderHistoryBinding
        get() = ActivityOrderHistoryBinding::inflate
    /**
     * This is lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: OrderHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unloading before loading re-registers the module's definitions fresh. It is repeated
        // here, after the launch helpers, so it also runs when the activity is created without
        // going through them.
        unloadKoinModules(laundryScreensModule)
        loadKoinModules(laundryScreensModule)
        // The view model must be resolved after the modules are reloaded and before the base setup runs
        viewModel = lifecycleScope.viewModel<OrderHistoryViewModel>(this).value
        super.onCreate(savedInstanceState)
    }

    override fun setupUI() {
        binding.tbOrderHistory.setNavigationOnClickListener { onBackPressed() }
        // Only launchFromOrderDelayedPush sets these extras, so a plain launch reads false and
        // shows no dialog.
        val shouldDisplayDelayedOrder =
            intent.getBooleanExtra(SHOW_DELAYED_DIALOG, false)
        val visitPrevision = intent.getStringExtra(VISIT_PREVISION)
        // The tag check keeps a dialog that the fragment manager has already restored from being
        // shown a second time.
        if (shouldDisplayDelayedOrder && visitPrevision != null &&
            supportFragmentManager.findFragmentByTag("OrderDelayedDialogFragment") == null){
            showDelayedOrderDialog(visitPrevision = visitPrevision)
        }
    }

    override fun handleViewEvent(viewEvent: ViewEvents) {
        when (viewEvent) {
            ViewEvents.NavigateToOrderHistoryList -> navigateToOrderHistoryList()
        }
    }

    /**
     * The fragment gets two callbacks: tracking receives link id, order id and code, and detail
     * receives only the order id.
     */
    private fun navigateToOrderHistoryList() {
        val fragment =
            OrderHistoryListFragment.newInstance(this::navigateToOrderTracking, ::navigateToOrderDetail )
        supportFragmentManager.beginTransaction()
            .replace(R.id.flOrderHistoryFragmentContainer, fragment).commit()
    }

    /**
     * Forwards the fragment's tracking arguments unchanged, passing null as the second launch
     * argument.
     */
    private fun navigateToOrderTracking(trackingLinkId: String, orderId: String, orderCode: String) {
        TrackingLinkActivity.launch(
            this,
            null,
            trackingLinkId,
            orderId,
            orderCode
        )
    }

    private fun navigateToOrderDetail(orderId: String) {
        OrderDetailActivity.launch(this, orderId)
    }

    /**
     * This is reached only through the delayed-order dialog's contact callback.
     */
    private fun navigateToContactUs() {
        ContactUsActivity.launch(this)
    }

    /**
     * This tag must match the one setupUI looks up, or repeated setups would stack dialogs.
     */
    private fun showDelayedOrderDialog(visitPrevision: String) {
        OrderDelayedDialogFragment
            .newInstance(
                visitPrevision = visitPrevision,
                onContactUs = { navigateToContactUs() }
            ).show(supportFragmentManager, "OrderDelayedDialogFragment")
    }

    companion object {
        private const val SHOW_DELAYED_DIALOG = "SHOW_DELAYED_DIALOG"
        private const val VISIT_PREVISION = "VISIT_PREVISION"
        fun launch(context: Context) {
            unloadKoinModules(laundryScreensModule)
            loadKoinModules(laundryScreensModule)
            context.startActivity(Intent(context, OrderHistoryActivity::class.java))
        }

        /**
         * Sets the flag and prevision that setupUI needs together before it shows the
         * delayed-order dialog.
         */
        fun launchFromOrderDelayedPush(context: Context, visitPrevision: String) {
            unloadKoinModules(laundryScreensModule)
            loadKoinModules(laundryScreensModule)
            val intent = Intent(context, OrderHistoryActivity::class.java).apply {
                putExtra(SHOW_DELAYED_DIALOG, true)
                putExtra(VISIT_PREVISION, visitPrevision)
            }
            context.startActivity(intent)
        }
    }
}
