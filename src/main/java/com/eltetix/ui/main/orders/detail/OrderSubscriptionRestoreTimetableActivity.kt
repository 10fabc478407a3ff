/*
 * Screen where the user picks pickup and delivery visits for a subscription and saves them against
 * the next subscription order. onCreate reads the order id from the intent, wires the save button,
 * attaches the visits display component to the injected TimetableController and, once a default
 * address is loaded, sets the controller to subscription with that address for both visits. Visit
 * updates come back through the listener into the view model. Saving calls the view model's
 * restore and finishes with RESULT_OK half a second after its callback.
 */
package com.eltetix.ui.main.orders.detail

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.library.base.extensions.initTb
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.order.Visit
import com.eltetix.ui.components.timetablePicker.TimetableController
import com.eltetix.ui.components.timetablePicker.VisitsDisplayComponent
import com.eltetix.viewmodels.TimetableViewModel
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow
import com.eltetix.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class OrderSubscriptionRestoreTimetableActivity : Hilt_OrderSubscriptionRestoreTimetableActivity() {

    /**
     * Assigned only from the intent extra; if the extra was absent, tapping save reads it
     * uninitialized and throws.
     */
    lateinit var nextSubscriptionOrderId: String

    //region * Dependencies

    private var progressDialog: ProgressJeffDialog? = null

    @Inject
    lateinit var timetableController: TimetableController

    /**
     * Used to keep track if the user has changed any Timetable value throughout the lifecycle.
     */
    private var timetablesChanged: Boolean = false

    //endregion

    //region * Arch

    lateinit var viewModel: TimetableViewModel

    //endregion

    //region * Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects timetableController during this call, so the controller must not be touched
        // before it.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_order_subscription_restore_timetable)

        viewModel = ViewModelProviders.of(this).get(TimetableViewModel::class.java)

        initTb(findViewById<Toolbar>(R.id.tb))

        // Fetch as parameter - Next subscription order id
        progressDialog = createProgressDialogAndShow()
        // Assigns only when the extra exists as a String; otherwise the field stays uninitialized.
        intent?.also {
            it.extras?.getString(TAG_NEXT_SUBSCRIPTION_ORDER_ID)?.let { id -> nextSubscriptionOrderId = id }
        }

        // setupUI only registers a click listener, so it can run before the controller is wired.
        this.setupUI()

        // Timetable Controller
        val visitsDisplayComponent = findViewById<VisitsDisplayComponent>(R.id.orderVisitsDisplayComponent)

        timetableController.attachAddressPickerComponent(visitsDisplayComponent)
        // The listener object is built during construction, so it is already non-null here
        // although declared lower in the class.
        timetableController.timetableControllerListener = timetableControllerListener

        // Force address to default
        viewModel.addressRepository.getDefaultAddress { defaultAddress ->
            if (defaultAddress == null) return@getDefaultAddress

            // Runs only inside the address callback and only for a non-null default address; with
            // no default address the controller keeps its own purchase type and addresses.
            timetableController.purchaseType = PurchaseType.SUBSCRIPTION
            timetableController.pickupAddress = defaultAddress
            timetableController.deliveryAddress = defaultAddress
        }
    }

    /**
     * Nulling the field makes any dismissal still queued by dismissDialog a no-op, since the
     * posted lambda reads the field when it runs.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    /**
     * The dialog closes 250 ms after pause, not at once.
     */
    override fun onPause() {
        dismissDialog()
        super.onPause()
    }

    //endregion

    //region * UI

    private fun setupUI() {
        // Save button
        findViewById<Button>(R.id.orderTimetableSaveButton)?.setOnClickListener {

            showProgress()

            // The callback's data is not used; any completion leads to the delayed finish.
            viewModel.restoreSubscriptionTimetables(nextSubscriptionOrderId) { data ->
                Handler().postDelayed({
                    // Only this path sets RESULT_OK; leaving by back keeps Android's default
                    // canceled result.
                    setResult(Activity.RESULT_OK)
                    finish()
                }, 500L)
            }
        }
    }

    private fun dismissDialog() {
        // Dismissal runs 250 ms later, so every caller (pause and each visit update) closes the
        // dialog on a delay, and repeated calls just queue repeat dismissals.
        Handler().postDelayed({ progressDialog?.dismiss() }, 250L)
    }

    //endregion

    //region * Timetable

    private val timetableControllerListener = object : TimetableController.TimetableControllerListener {

        override fun onAddressIsRequired(visitTypeCode: Visit.VisitTypeCode) {

        }

        // Analytics are sent only when the controller reports both visits as valid together.
        override fun onVisitsAreCorrect(pickupVisit: Visit, deliveryVisit: Visit) {

            // Analytics Purchase Visits (Add Order)
            AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.PURCHASE_ADD_ORDER_VISITS, hashMapOf(
                    AnalyticEvent.EVENT_ATTRIBUTES.PICKUP_VISIT to pickupVisit.toStringForEvents(),
                    AnalyticEvent.EVENT_ATTRIBUTES.DELIVERY_VISIT to deliveryVisit.toStringForEvents()
            )))
        }

        override fun onVisitsAreIncorrect(pickupVisit: Visit?, deliveryVisit: Visit?) {

        }

        override fun onReplaceDeliveryVisit() {

        }

        // Hands the controller this activity's fragment manager.
        override fun onRequestSupportFragmentManager(): FragmentManager {
            return supportFragmentManager
        }

        override fun resetAlerts() {

        }

        override fun onTimetablesError() {

        }

        override fun onPickupVisitIsRequiredFirst() {

        }

        // Stores the visit in the view model, marks timetablesChanged, then queues a delayed
        // dialog dismissal.
        override fun onPickupVisitUpdate(pickupVisit: Visit) {
            pickupVisit?.also {
                viewModel.setPickupVisit(it)
                timetablesChanged = true
            }

            dismissDialog()
        }

        override fun onDeliveryVisitUpdate(deliveryVisit: Visit) {
            deliveryVisit?.also {
                viewModel.setDeliveryVisit(it)
                timetablesChanged = true
            }

            dismissDialog()
        }
    }

    //endregion

    //region * Companion

    companion object {

        /**
         * Callers must put the order id as a String extra under this key.
         */
        const val TAG_NEXT_SUBSCRIPTION_ORDER_ID = "TAG_NEXT_SUBSCRIPTION_ORDER_ID"
    }

    //endregion
}
