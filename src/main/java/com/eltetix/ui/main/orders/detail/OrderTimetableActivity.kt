/*
 * Lets the user change the pickup and delivery addresses and visit slots of one existing order,
 * then saves them to the server. onCreate reads the order id and two permission flags from the
 * intent and loads the order through OrderViewModel. setupOrder copies the provider, addresses and
 * visits into TimetableViewModel and TimetableController, and the status observers decide whether
 * each date can be edited. Address picks and visit callbacks set the change flags and
 * listModifiedAttributes, which saveNewAddressesAndTimetables reads to choose between closing the
 * screen and sending one update request. The progress dialog shown at start is dismissed once a
 * status observer fires.
 */
package com.eltetix.ui.main.orders.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.initTb
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.Visit
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.UpdateOrderVisitsRequest
import com.eltetix.data.network.io.responses.OrdersHistoryResponse
import com.eltetix.data.network.remote.OrderService
import com.eltetix.data.repositories.TimetablesRepository
import com.eltetix.managers.ABTestingManager
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.CustomDialogs
import com.eltetix.ui.components.timetablePicker.TimetableController
import com.eltetix.ui.location.address.ProviderOutsideDialogChangeDirecction
import com.eltetix.ui.main.addresses.SelectAddressBottomDialogFragment
import com.eltetix.ui.main.addresses.SelectAddressBottomDialogFragment.AddressType
import com.eltetix.utils.extensions.safetyShow
import com.eltetix.viewmodels.OrderViewModel
import com.eltetix.viewmodels.TimetableViewModel
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_order_timetable.*
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class OrderTimetableActivity : Hilt_OrderTimetableActivity(), CancelOrderDialog.OrderRatedListener {

    /**
     * Holds the provider id, both addresses, both visits and the pickup and delivery status
     * LiveData; this screen writes them on load and on edits, and reads them when saving.
     */
    private val viewModel: TimetableViewModel   by viewModels()
    /**
     * Assigned only when the intent carries an id; updateVisits and the cancel dialog read it, and
     * reading a lateinit before assignment throws.
     */
    lateinit var           orderId:            String
    /**
     * Created and shown in onCreate; hidden by dismissDialog and by onDestroy.
     */
    private var            progressDialog:    ProgressJeffDialog? = null
    private var            order:             Order?              = null
    private var            lastOrderResponse: OrdersHistoryResponse? = null
    /**
     * When false, the matching status is forced to false in setupOrderTimetables, so that date
     * stays locked and no slot check runs.
     */
    private var            allowChangePickup: Boolean = false
    private var            allowChangeDelivery: Boolean = false
    /**
     * If this and both address flags are false, the save button only shows the confirmation dialog
     * and sends no request.
     */
    private var timetablesChanged = false

    private var            pickupAddressChanged = false
    private var            deliveryAddressChanged = false
    /**
     * A set, so repeated edits record each field once: changing the pickup slot twice still leaves
     * just pickup_visit_date and pickup_visit_time. Insertion order is kept for the tracked list.
     */
    private val listModifiedAttributes = mutableSetOf<String>()
    /**
     * Read once when the activity is built; setupOrderTimetables compares it with "TestB" and
     * "TestC" to choose cancel-button behaviour.
     */
    private var cancelOrderVariant = ABTestingManager.cancelOrderVariant().get()

    companion object {
        // Result code callers match in onActivityResult; RESULT_OK is set after a confirmed save
        // or a cancellation.
        const val REQUEST_CODE = 777

        private const val EXTRA_ORDER_ID = "ORDER_ID"
        private const val EXTRA_ALLOW_CHANGE_PICKUP = "TAG_ALLOW_CHANGE_PICKUP"
        private const val EXTRA_ALLOW_CHANGE_DELIVERY = "TAG_ALLOW_CHANGE_DELIVERY"

        private const val TRACK_ATTRIBUTE_FIELD_VISIT_PICKUP_DATE= "pickup_visit_date"
        private const val TRACK_ATTRIBUTE_FIELD_VISIT_PICKUP_TIME= "pickup_visit_time"
        private const val TRACK_ATTRIBUTE_FIELD_VISIT_DELIVERY_DATE= "delivery_visit_date"
        private const val TRACK_ATTRIBUTE_FIELD_VISIT_DELIVERY_TIME= "delivery_visit_time"
        private const val TRACK_ATTRIBUTE_FIELD_ADDRESS= "address"

        const val TRACK_ATTRIBUTE_TIMETABLE_DELIVERED = "Delivered"
        const val TRACK_ATTRIBUTE_TIMETABLE_PICKED = "Picked"
        const val TRACK_ATTRIBUTE_TIMETABLE_DELIVERY_PROGRAMED = "Delivery programmed"
        const val TRACK_ATTRIBUTE_TIMETABLE_PICKUP_PROGRAMED = "Pickup programmed"

        // Packs the order id and both permission flags under the same keys that onCreate reads
        // back.
        fun launchForResult(
            activity: Activity,
            orderId: String,
            allowChangePickup: Boolean,
            allowChangeDelivery: Boolean
        ) {
            activity.startActivityForResult(
                Intent(activity, OrderTimetableActivity::class.java).apply {
                    putExtra(EXTRA_ORDER_ID, orderId)
                    putExtra(EXTRA_ALLOW_CHANGE_PICKUP, allowChangePickup)
                    putExtra(EXTRA_ALLOW_CHANGE_DELIVERY, allowChangeDelivery)
                }, REQUEST_CODE)
        }
    }

    @Inject
    lateinit var timetableController: TimetableController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_timetable)
        initTb(tb)
        // Shown before loading starts, so the screen stays covered until the first pickup or
        // delivery status arrives.
        progressDialog = createProgressDialogAndShow()

        // Bundle.getBoolean gives false for a missing key, so both flags default to false; the let
        // blocks are skipped only when there are no extras at all.
        intent?.extras?.getBoolean(EXTRA_ALLOW_CHANGE_PICKUP)?.let {
            allowChangePickup = it
        }
        intent?.extras?.getBoolean(EXTRA_ALLOW_CHANGE_DELIVERY)?.let {
            allowChangeDelivery = it
        }
        // Without an id nothing is loaded and orderId stays unassigned.
        intent?.extras?.getString(EXTRA_ORDER_ID)?.let {
            orderId = it
            loadOrderTimetables()
        }
        // Click listeners are attached at once, before the order arrives; selectNewAddress shows
        // nothing until the view model holds an address.
        setupUI()

        AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_CHANGE_ORDER_DETAILS.track()

    }

    override fun onDestroy() {
        // Removes the product ids stored by setupOrder from the shared repository when the screen
        // goes away.
        TimetablesRepository.clearProductsId()
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onPause() {
        // Hides the progress dialog when leaving the screen as well, through the same delayed
        // path.
        dismissDialog()
        super.onPause()
    }

    private fun setupUI() {
        btnCancel.paintFlags = btnCancel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        containerPickupAddress?.setOnClickListener {
            selectNewAddress(true)
        }
        containerDeliveryAddress?.setOnClickListener {
            selectNewAddress(false)
        }
        setupSaveAction()
    }

    /**
     * Opens the address picker preselected with the current address of the chosen type; if that
     * address is still null, no picker is shown.
     */
    private fun selectNewAddress(isPickupAddress: Boolean) {

        val addressType = if (isPickupAddress) AddressType.PICKUP else AddressType.DELIVERY
        val address = when (addressType) {
            AddressType.PICKUP -> viewModel.pickupAddress().value
            AddressType.DELIVERY -> viewModel.deliveryAddress().value
        }

        address?.let {
            val dialog = SelectAddressBottomDialogFragment.newInstance(addressType, address)
            dialog.callback = object : SelectAddressBottomDialogFragment.SelectAddressBottomDialogListener{
                override fun onAddressSelected(selectedAddress: Address) {
                    // A picked address is kept only when it resolves to the order's own provider.
                    // Then the view model, the label and the matching changed flag are updated and
                    // "address" is recorded. Otherwise the outside-zone dialog appears and the old
                    // address stays.
                    checkNewAddressProviderInZone(selectedAddress) {
                        inZone: Boolean ->
                            if (inZone){
                                if(isPickupAddress){
                                    viewModel.setPickupAddress(selectedAddress)
                                    // Falls back to the address object's toString when its address
                                    // text is null.
                                    pickupAddressDetail?.text = selectedAddress.address ?: selectedAddress.toString()
                                    pickupAddressChanged = true

                                } else {
                                    viewModel.setDeliveryAddress(selectedAddress)
                                    deliveryAddressDetail?.text= selectedAddress.address ?: selectedAddress.toString()
                                    deliveryAddressChanged = true
                                }
                                listModifiedAttributes.add(TRACK_ATTRIBUTE_FIELD_ADDRESS)
                            } else showProviderOutsideZoneDialogSecondDirection()
                        }
                    }
                }
            
            dialog.show(supportFragmentManager, "SelectAddressBottomDialogFragment")

        }
    }

    /**
     * Resolves the provider of the new address and compares it with the provider id stored by
     * setupOrder; for example, order provider "A" and a new address resolving to "B" reports
     * false.
     */
    private fun checkNewAddressProviderInZone(newAddress : Address, callback : (Boolean) -> Unit){
        viewModel.getProviderIdFromAddress(newAddress){ providerId, _, _->
            if(providerId == viewModel.providerId().value){
                callback(true)
            } else callback(false)

        }
    }

    /**
     * withoutOptions defaults to false here and the only call passes nothing.
     */
    private fun showProviderOutsideZoneDialogSecondDirection(withoutOptions: Boolean = false) {
        val newProviderOutsideDialog =
            ProviderOutsideDialogChangeDirecction.newInstance(withoutOptions = withoutOptions)
        newProviderOutsideDialog.show(supportFragmentManager, "ProviderOutsideDialogChangeDirecction")
    }

    private fun setupSaveAction() {
        orderTimetableSaveButton?.setOnClickListener {
            saveNewAddressesAndTimetables()
        }
    }

    /**
     * With no changes, the confirmation dialog just finishes without setting a result. With
     * changes, a loading dialog covers the request. Success shows a confirmation that returns
     * RESULT_OK and tracks the edited fields; failure shows an error alert and keeps the screen
     * open for another try.
     */
    private fun saveNewAddressesAndTimetables() {
        if (!timetablesChanged && !pickupAddressChanged && !deliveryAddressChanged) {
            val dialogNochanges = DataChangesConfirmationDialog.newInstance()
            dialogNochanges.setCallback(object : DataChangesConfirmationDialog.DataChangeConfirmationListener {
                override fun onAcceptDataChanged() {
                    this@OrderTimetableActivity.finish()
                }
            })
            // When the activity counts as in the background, the dialog is not shown and the
            // screen stays open.
            if (!isActivityInBackground(this))
                dialogNochanges.show(supportFragmentManager, "")
        } else {

            // In the background the whole save is skipped, including the network request.
            if (!isActivityInBackground(this)) {
                val dialog = CustomDialogs.createAndStartLoading(this, R.string.updating_order)
                updateVisits { success ->
                    if (success) {
                        // Only the timetable flag is cleared here; the address flags keep their
                        // value.
                        timetablesChanged = false
                        dialog.dismiss()
                        val confirmationDialog = DataChangesConfirmationDialog.newInstance()
                        confirmationDialog.setCallback(object : DataChangesConfirmationDialog.DataChangeConfirmationListener {
                            override fun onAcceptDataChanged() {
                                setResult(Activity.RESULT_OK)
                                this@OrderTimetableActivity.finish()
                            }
                        })
                        if (!isActivityInBackground(this)) {
                            confirmationDialog.show(supportFragmentManager, "")
                        }
                        // The FIELDS value is the list's string form in insertion order, for
                        // example "[address, pickup_visit_date, pickup_visit_time]".
                        AnalyticEvent.EVENT_ID.ACTION_CLICK_CHANGE_ORDER_DETAILS.track(
                            hashMapOf(
                                AnalyticEvent.EVENT_ATTRIBUTES.FIELDS to listModifiedAttributes.toList()
                                    .toString()
                            )
                        )
                    } else {
                        dialog.dismiss()
                        AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                            .setTitle(R.string.oops)
                            .setMessage(R.string.error_updating_order)
                            .setPositiveButton(android.R.string.ok) { dialog, idx -> dialog.dismiss() }
                            .safetyShow(this)
                    }
                }
            }
        }
    }

    /**
     * Reports false without a request if any of the two addresses or two visits is still null.
     * Otherwise it sends all four together for orderId with the "visitsRelocation" argument, and
     * reports true only for a non-null response body.
     */
    private fun updateVisits(callback : (Boolean) -> Unit){
        val pickupAddress = viewModel.pickupAddress().value ?: return callback(false)
        val deliveryAddress = viewModel.deliveryAddress().value ?: return callback(false)
        val pickupVisit = viewModel.pickupVisit().value ?: return callback(false)
        val deliveryVisit = viewModel.deliveryVisit().value ?: return callback(false)

        val updateOrderVisitsRequest = UpdateOrderVisitsRequest(
            pickupAddress,
            deliveryAddress,
            pickupVisit,
            deliveryVisit
        )

        val updateOrderVisitsCall = ApiService.getService(OrderService::class.java).updateOrderVisits(
            orderId,
            "visitsRelocation",
            updateOrderVisitsRequest
        )

        updateOrderVisitsCall.enqueue(object :
            ApiCallback2<HashMap<String, Any>>(){
            override fun onSuccess(data: HashMap<String, Any>?) {
                // A successful call with an empty body still counts as a failure.
                callback(data != null)

            }

            override fun onError(error: ApiCallback2.Error) {
                callback(false)
            }

        })
    }

    /**
     * Observes the order with the second argument true. Each emission stores the response, and
     * each one that holds at least one order runs setupOrder again.
     */
    private fun loadOrderTimetables() {
        ViewModelProviders.of(this)[OrderViewModel::class.java]
            .getOrder(orderId, true).observe(this, Observer { ordersHistory ->
                lastOrderResponse = ordersHistory

                if (ordersHistory?.orders?.firstOrNull() != null)
                    setupOrder(ordersHistory)
            })
    }

    private fun setupOrder(orderResponse: OrdersHistoryResponse) {

        // Only the first order of the response is used.
        orderResponse.orders?.firstOrNull()?.let { order ->
            this.order = order
            // Must be set before any address edit, because checkNewAddressProviderInZone compares
            // against this value.
            order.providerId?.let { providerId ->
                viewModel.setProviderId(providerId)
            }

            // The response resolves which of its addresses belongs to the order's pickup visit,
            // and below to its delivery visit.
            val pickupAddress = orderResponse.getAddress(order, Visit.VisitTypeCode.PICKUP)
            pickupAddress?.let {
                viewModel.setPickupAddress(it)
            }

            val deliveryAddress = orderResponse.getAddress(order, Visit.VisitTypeCode.DELIVERY)
            deliveryAddress?.let {
                viewModel.setDeliveryAddress(it)
            }

            pickupAddressDetail?.text = pickupAddress?.address ?: pickupAddress.toString()

            deliveryAddressDetail?.text= deliveryAddress?.address ?: deliveryAddress.toString()

            // Product ids of the response stay in the shared TimetablesRepository until onDestroy
            // clears them.
            TimetablesRepository.setProductsId(orderResponse.products?.map { it.id })

            // The display component is attached before the visits are handed to the controller in
            // setupOrderTimetables.
            timetableController.attachAddressPickerComponent(orderVisitsDisplayComponent)
            setupOrderTimetables(order)
        }
    }

    /**
     * For each visit the order has, stores it in the view model and controller, registers a status
     * observer, and then triggers the status. When changes are allowed, the view model checks the
     * time slot; otherwise the status is set to false at once. For example, allowChangePickup
     * false gives status false, the pickup date locked and the old-date info text.
     */
    private fun setupOrderTimetables(order: Order) {

        order.pickupVisit?.let { pickupVisit ->
            viewModel.setPickupVisit(pickupVisit)
            timetableController.setPickupVisit(pickupVisit)

            // True means the slot can still be changed. False locks the date, shows the info text
            // and sends the cancel button to the warning dialog.
            viewModel.pickupStatus.observe(this) { closed ->

                disablePickupDate(closed == false)

                if (closed == true) {
                    setupVisitPickupSelector()
                    // Under "TestC" the cancel button and its info text are hidden in both
                    // branches.
                    if(cancelOrderVariant == "TestC") {
                        btnCancel.gone()
                        textInfoCancel.gone()
                    } else {
                        btnCancel.visible()
                        textInfoCancel.gone()
                        btnCancel.setOnClickListener {
                            AnalyticEvent.EVENT_ID.ACTION_CLICK_CANCEL_ORDER.track(
                                hashMapOf(
                                    AnalyticEvent.EVENT_ATTRIBUTES.TIMETABLE to viewModel.trackAttributeTimetablePickupStatus
                                )
                            )
                            // The cancel dialog gets this activity as listener, so a successful
                            // cancel ends in orderCanceled.
                            CancelOrderDialog.newInstance(orderId, this).show(
                                supportFragmentManager,
                                "CANCEL_DIALOG"
                            )
                        }
                    }
                    // The extra pickup-date text appears only for "TestB" and "TestC", and only
                    // when pickup is still editable.
                    if(cancelOrderVariant == "TestB" || cancelOrderVariant == "TestC")
                        changeOrderPickupDateExtraInfoTextView?.visible()

                } else {

                    // Picks the text by cause: changes not allowed at all gives old_date_info,
                    // while allowed but closed gives closingdate_info.
                    val infoText = getString(if (!allowChangePickup) R.string.change_pickup_visit_old_date_info else R.string.change_pickup_visit_closingdate_info)
                    changeOrderPickupDateInfoTextView?.text = infoText
                    changeOrderPickupDateInfoTextView?.visible()

                    if(cancelOrderVariant == "TestC") {
                        btnCancel.gone()
                        textInfoCancel.gone()
                    } else {
                        // Here the button's visibility is left as it is; a click opens only the
                        // warning dialog, not the cancel dialog.
                        btnCancel.setOnClickListener {
                            AnalyticEvent.EVENT_ID.ACTION_CLICK_CANCEL_ORDER.track(
                                hashMapOf(
                                    AnalyticEvent.EVENT_ATTRIBUTES.TIMETABLE to viewModel.trackAttributeTimetableDeliveryStatus
                                )
                            )
                            CancelOrderWarningDialog.newInstance().show(supportFragmentManager, "CancelOrderWarningDialog")
                        }
                    }
                }

                // Each status emission, from either visit, posts the progress dismissal.
                dismissDialog()
            }

            if(allowChangePickup)
                viewModel.checkPickupTimetableTimeSlot()
            else
                viewModel.pickupStatus.value = false
        }

        order.deliveryVisit?.let { deliveryVisit ->
            viewModel.setDeliveryVisit(deliveryVisit)

            timetableController.setDeliveryVisit(deliveryVisit)

            // Delivery is locked before its status arrives, so it cannot be edited while the slot
            // check runs.
            disableDeliveryDate(true)
            viewModel.deliveryStatus.observe(this) { closed ->

                disableDeliveryDate(closed == false)

                if (closed == true) {
                    setupVisitDeliverySelector()
                }

                dismissDialog()
            }

            if(allowChangeDelivery)
                viewModel.checkDeliveryTimetableTimeSlot()
            else
                viewModel.deliveryStatus.value = false
        }
    }

    private fun getTimetableStatus(): String{
        return TRACK_ATTRIBUTE_TIMETABLE_DELIVERED
    }

    /**
     * Takes "disable" and stores the inverse in the component's allowChangePickupVisit property.
     */
    private fun disablePickupDate(disable: Boolean) {
        orderVisitsDisplayComponent?.allowChangePickupVisit = !disable
    }

    private fun disableDeliveryDate(disable: Boolean) {
        orderVisitsDisplayComponent?.allowChangeDeliveryVisit = !disable
    }

    /**
     * Hands the shared listener to the controller only if it has none, then forwards every pickup
     * address value, including those set by selectNewAddress, to the controller.
     */
    private fun setupVisitPickupSelector() {
        if(timetableController.timetableControllerListener == null){
            timetableController.timetableControllerListener = timetableControllerListener
        }

        viewModel.pickupAddress().observe(this) { address ->
            timetableController.autoVisitOnAddressUpdateEnabled = false
            timetableController.pickupAddress = address
        }
    }

    /**
     * Same wiring as the pickup selector, but for the delivery address.
     */
    private fun setupVisitDeliverySelector() {

        if(timetableController.timetableControllerListener == null)
            timetableController.timetableControllerListener = timetableControllerListener

        viewModel.deliveryAddress().observe(this) { address ->
            timetableController.autoVisitOnAddressUpdateEnabled = false
            timetableController.deliveryAddress = address
        }
    }

    private fun dismissDialog() {
        // The dismissal is posted 250 ms later, not run at once. onPause also goes through
        // here.
        Handler().postDelayed({
            progressDialog?.dismiss()
        }, 250)
    }

    /**
     * Only the visit-update and visits-correct callbacks do work here. The other callbacks are
     * left empty, and the fragment-manager request returns this activity's manager.
     */
    private val timetableControllerListener: TimetableController.TimetableControllerListener =
        object : TimetableController.TimetableControllerListener {
            override fun onAddressIsRequired(visitType: Visit.VisitTypeCode) {}

            override fun onPickupVisitIsRequiredFirst() {}

            override fun onReplaceDeliveryVisit() {}

            override fun onTimetablesError() {}

            override fun onVisitsAreIncorrect(pickupVisit: Visit?, deliveryVisit: Visit?) {}

            // Tracks both chosen visits in their event string form once the controller reports
            // them as correct.
            override fun onVisitsAreCorrect(pickupVisit: Visit, deliveryVisit: Visit) {
                 AnalyticsManager.trackEvent(
                     AnalyticEvent(
                         AnalyticEvent.EVENT_ID.PURCHASE_ADD_ORDER_VISITS,
                         hashMapOf(
                             AnalyticEvent.EVENT_ATTRIBUTES.PICKUP_VISIT to pickupVisit.toStringForEvents(),
                             AnalyticEvent.EVENT_ATTRIBUTES.DELIVERY_VISIT to deliveryVisit.toStringForEvents()
                         )
                     )
                 )
            }

            override fun onRequestSupportFragmentManager(): FragmentManager {
                return supportFragmentManager
            }

            // Stores the new pickup visit, marks timetables changed, and records both the pickup
            // date and time fields for tracking.
            override fun onPickupVisitUpdate(pickupVisit: Visit) {
                pickupVisit?.let{
                    viewModel.setPickupVisit(it)
                    timetablesChanged = true
                }
                listModifiedAttributes.add(TRACK_ATTRIBUTE_FIELD_VISIT_PICKUP_DATE)
                listModifiedAttributes.add(TRACK_ATTRIBUTE_FIELD_VISIT_PICKUP_TIME)
            }

            // Mirrors the pickup update for the delivery visit and its two tracking fields.
            override fun onDeliveryVisitUpdate(deliveryVisit: Visit) {
                deliveryVisit?.let{
                    viewModel.setDeliveryVisit(it)
                    timetablesChanged = true
                }
                listModifiedAttributes.add(TRACK_ATTRIBUTE_FIELD_VISIT_DELIVERY_DATE)
                listModifiedAttributes.add(TRACK_ATTRIBUTE_FIELD_VISIT_DELIVERY_TIME)

            }

            override fun resetAlerts() {}
        }

    /**
     * A cancellation returns RESULT_OK to the caller, the same result as a confirmed save.
     */
    override fun orderCanceled() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
