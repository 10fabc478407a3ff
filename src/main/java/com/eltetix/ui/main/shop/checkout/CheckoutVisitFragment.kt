/*
 * Runs the visit step of a checkout. The user picks either LOCAL mode, which shows a map of nearby
 * providers and their openings, or PICKUP_DELIVERY mode, which shows pickup and delivery addresses
 * and visit time slots, and then moves on to payment. State lives in the activity-scoped
 * CheckoutViewModel. The fragment observes its LiveData, updates views and forwards values to a
 * TimetableController and two MapFragmentHelpers. Switch clicks, the address dialog, map markers
 * and timetable picks write back through the view model's setters, and those setters fire the
 * observers again. Two listener objects carry the map events (location permission, one-shot
 * location fixes, nearby providers, marker taps) and the timetable events. A pending location
 * request is cancelled in onDestroyView.
 */
package com.eltetix.ui.main.shop.checkout

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.Vertical
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.misc.FeatureManager
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.KLog
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Purchase
import com.eltetix.data.models.PurchasePrice
import com.eltetix.data.models.order.Visit
import com.eltetix.data.models.timetable.Timetable
import com.eltetix.data.network.Resource
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.ResponseObjectNearbyProvider
import com.eltetix.data.network.remote.ProviderService
import com.eltetix.ui.alerts.covid.COVIDServiceClosedDialogFragment
import com.eltetix.ui.alerts.covid.CheckServiceEmergencyForCountry
import com.eltetix.ui.components.OpeningsViewComponent
import com.eltetix.ui.components.timetablePicker.BusyTimetableDialog
import com.eltetix.ui.components.timetablePicker.TimetableController
import com.eltetix.ui.components.timetablePicker.VisitsDisplayComponent
import com.eltetix.ui.location.address.ProviderOutsideDialogChangeDirecction
import com.eltetix.ui.main.addresses.SelectAddressBottomDialogFragment
import com.eltetix.utils.DateTimeUtils
import com.eltetix.utils.MapFragmentHelper
import com.eltetix.utils.customviews.InterceptableScrollView
import com.eltetix.utils.extensions.ifNotNull
import com.eltetix.utils.extensions.safetyShow
import com.eltetix.viewmodels.CheckoutViewModel
import com.eltetix.zzz.framework.extension.initTb
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class CheckoutVisitFragment : Hilt_CheckoutVisitFragment() {

    companion object {
        /**
         * Request code passed to ActivityCompat.requestPermissions when asking for fine location.
         */
        private const val REQUEST_CODE_LOCATION_PERMISSION = 100
        /**
         * Upper bound in metres (500 km) for showing a provider's distance, checked both in
         * onProviderDistanceUpdate and on a marker tap.
         */
        private const val MAX_DISTANCE_METER_TO_SHOW = 500000
        private const val MAX_DISTANCE_METER_TO_DELIVERY = 20000
    }

    /**
     * Scoped to the activity, so the checkout state outlives this fragment's view and is shared
     * with whatever else uses the same activity scope.
     */
    internal val viewModel: CheckoutViewModel by activityViewModels()

    @Inject
    lateinit var placesManager: PlacesManager

    /**
     * Built in onViewCreated; reading it before then throws UninitializedPropertyAccessException,
     * like mapHelperPickupDelivery below.
     */
    lateinit var mapHelperLocal: MapFragmentHelper
    private lateinit var mapHelperPickupDelivery: MapFragmentHelper

    /**
     * Copy of the last non-null logistics type seen by onLogisticTypeChanged; it is not read back
     * by the view model.
     */
    internal var logisticsType: LogisticsType? = null

    /**
     * Holds the pickup and delivery addresses, logistics type, purchase type and visit selection,
     * and reports back through timetableControllerListener, which onViewCreated assigns.
     */
    @Inject
    lateinit var timetableController: TimetableController

    private val checkServiceEmergencyForCountry: CheckServiceEmergencyForCountry by inject()
    var progressDialog: ProgressJeffDialog? = null

    private val userSession: UserSession by inject()
    /**
     * Set to true by the first non-null provider response after a marker tap; until then,
     * switching to LOCAL keeps the two switch containers hidden.
     */
    private var firstProviderLoaded = false

    /**
     * Listener held while the location permission is being requested; the rationale dialog's
     * cancel button clears it.
     */
    private var onRequestLocationUpdateCallback: ((LatLng) -> Unit)? = null
    /**
     * Created lazily on the first permitted location request and then reused.
     */
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Kept so the previous one-shot request can be removed before a new one and when the view is
     * destroyed.
     */
    private var locationCallback: LocationCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_checkout_visit, container, false)
    }

    override fun onDestroyView() {
        // Removes the pending callback before super, so no location result reaches a listener that
        // touches views of a destroyed view; nulling it stops a later request from removing a
        // stale one.
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        locationCallback = null
        super.onDestroyView()
    }

    /**
     * The setup order matters. Both map helpers are built before any observer is registered,
     * because the address observers write into them. Switch state is set before the click
     * listeners are attached. The timetable component and listener are wired before saved visits
     * are restored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.activity as? AppCompatActivity

        // Toolbar navigation delegates to the activity's back handling. The map builders below
        // cast activity to AppCompatActivity, so the host has to be one.
        initTb(requireView().findViewById<Toolbar>(R.id.tb)) {
            activity?.onBackPressed()
        }

        // Setup map for Logistics
        mapHelperPickupDelivery = MapFragmentHelper.Builder(activity as AppCompatActivity, com.eltetix.app.R.id.mapFragmentForLogistic)
            .setLogisticType(LogisticsType.PICKUP_DELIVERY)
            .build()

        // Setup map for LOCAL
        mapHelperLocal = MapFragmentHelper.Builder(activity, com.eltetix.app.R.id.mapFragmentForLocal)
            .setAllGesturesEnabled(false)
            .setLogisticType(LogisticsType.LOCAL)
            .setButtonCenterLocation(requireView().findViewById(R.id.btnCenterLocation))
            .setRequestLocationUpdateListener(mapHelperListener)
            .build()

        // Initial switch state comes from the stored logistics mode; once a logistics type is
        // observed, onLogisticTypeChanged overwrites both switches.
        val isLogisticsMode = SessionPrefs.isLogisticsMode()

        requireView().findViewById<SwitchCompat>(R.id.switchUseLogistics)?.isChecked = isLogisticsMode
        requireView().findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)?.isChecked = isLogisticsMode

        // Runs once here with the view present, and again whenever a non-null provider is
        // observed.
        updateSwitchLogisticsState()

        // A click listener rather than a checked-change listener, so the programmatic isChecked
        // writes in onLogisticTypeChanged do not re-enter these handlers.
        requireView().findViewById<SwitchCompat>(R.id.switchUseLogistics)?.setOnClickListener {
            onSwitchLogisticsClick(it)
        }

        requireView().findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)?.setOnClickListener {
            onSameAddressClick(it)
        }

        // Observers use the activity as lifecycle owner, so callbacks can arrive while this
        // fragment has no view; that is why they reach views through view?. A LiveData that
        // already holds a value delivers it as soon as the activity is started.
        viewModel.logisticType().observe(requireActivity()) {
            onLogisticTypeChanged(it)
        }

        viewModel.purchase().observe(requireActivity()) {
            onPurchaseChanged(it)
        }

        viewModel.purchasePrice().observe(requireActivity()) {
            onPurchasePriceChanged(it)
        }

        // A non-null provider re-evaluates the switches and records its id as the local-point side
        // of the provider mismatch check.
        viewModel.provider().observe(requireActivity()) {
            if (it != null) {
                updateSwitchLogisticsState()
                updateStateSwitchProviderConfig(it.id, null)
            }
        }

        // The visits display must be attached before saved visits are restored below, since the
        // controller shows selections in it.
        timetableController.attachAddressPickerComponent(requireView().findViewById(R.id.visitsDisplayComponent))

        timetableController.timetableControllerListener = timetableControllerListener

        viewModel.pickupAddress().observe(requireActivity()) {
            onPickupAddressChanged(it)
        }

        // The delivery address only feeds the pickup-delivery map and the detail label; the
        // timetable controller gets its delivery address from onPickupAddressChanged.
        viewModel.deliveryAddress().observe(requireActivity()) {
            // Map
            mapHelperPickupDelivery.deliveryAddress = it
            this.view?.findViewById<TextView>(R.id.deliveryAddressDetail)?.text = it?.toString()
        }

        // VALID shows the payment button container and INVALID hides it; any other status leaves
        // the current visibility as it is.
        viewModel.purchaseVisitDataStatus().observe(requireActivity()) {
            if (it == null) return@observe

            when (it) {
                CheckoutViewModel.VisitDataStatus.VALID -> this.view?.findViewById<ConstraintLayout>(R.id.btnPaymentContainer)?.visible()
                CheckoutViewModel.VisitDataStatus.INVALID -> this.view?.findViewById<ConstraintLayout>(R.id.btnPaymentContainer)?.gone()
                else -> {
                }
            }
        }

        // Automatically select pickupVisit / deliveryVisit
        val pickupVisit = viewModel.pickupVisit().value
        // Restores visits already held by the view model, for example after returning to this
        // step.
        if (pickupVisit != null) {
            // Turned off so the controller does not pick its own slot when addresses update during
            // the restore; it is switched back on only inside the selection callback.
            timetableController.autoVisitOnAddressUpdateEnabled = false
            val pickupAddress = viewModel.pickupAddress().value

            // Without an address or a date nothing is restored: an error event is tracked, and
            // automatic selection stays off.
            if (pickupAddress == null || pickupVisit.date == null) {
                track(
                    AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ERROR_TIMETABLE,
                    hashMapOf(
                        AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to "visit",
                        AnalyticEvent.EVENT_ATTRIBUTES.PROVIDER_ID to viewModel.provider().value?.id
                    )
                )
            } else {
                // The pickup search gets empty date and slot strings, unlike the delivery search
                // below, which passes the stored visit's date and slot code.
                timetableController.selectFirstMatching(pickupAddress, "", "", Timetable.TimetableType.PICKUP) { autoPickupVisit, index ->
                    // Only if there is an available pickup timetable, we auto-select a delivery visit
                    timetableController.onVisitSelected(autoPickupVisit, Timetable.TimetableType.PICKUP, index)
                    timetableController.autoVisitOnAddressUpdateEnabled = true

                    val deliveryVisit = viewModel.deliveryVisit().value

                    // A delivery visit is restored only after a pickup slot has been matched,
                    // because this code runs inside the pickup callback.
                    if (deliveryVisit != null) {
                        timetableController.autoVisitOnAddressUpdateEnabled = false

                        val deliveryAddress = viewModel.deliveryAddress().value

                        if (deliveryAddress != null) {
                            val deliveryDate = deliveryVisit.date

                            // A pending next-available pickup time counts as busy; delivery is
                            // then not restored, and onPickupAddressChanged uses the same value to
                            // set a reassignment start.
                            val isBusy = viewModel.loadNextPickupTimetableAvailableFrom != null

                            if (deliveryDate != null && !isBusy) {
                                timetableController.selectFirstMatching(
                                    deliveryAddress,
                                    deliveryDate,
                                    deliveryVisit.timeSlotCode(),
                                    Timetable.TimetableType.DELIVERY
                                ) { autoDeliveryVisit, deliveryIndex ->
                                    timetableController.onVisitSelected(autoDeliveryVisit, Timetable.TimetableType.DELIVERY, deliveryIndex)
                                    timetableController.autoVisitOnAddressUpdateEnabled = true
                                }
                            }
                        }
                    }
                }
            }
        }

        // lifecycleScope cancels the check if the fragment is destroyed while it is running.
        requireView().findViewById<Button>(R.id.btnContinueToPayment)?.setOnClickListener {
            lifecycleScope.launch {
                // Block the checkout while the laundry service is closed in the user's country
                checkEmergencyStatusAndNavigate()
            }
        }

        // Tracked each time the view is created, not only once per checkout.
        AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.NAVIGATION_VISIT_ORDER_VISITS))
    }

    //region VIEW CALLBACKS AND LISTENERS
    private fun onSwitchLogisticsClick(v: View) {
        // Both switch containers are hidden at once. onLogisticTypeChanged shows them again:
        // always for PICKUP_DELIVERY, and for LOCAL only after a provider has loaded.
        view?.findViewById<ConstraintLayout>(R.id.checkoutSwitchLogisticsContainer)?.gone()
        view?.findViewById<ConstraintLayout>(R.id.checkoutSwitchDeliveryContainer)?.gone()

        val checked = (v as SwitchCompat).isChecked

        if (checked) {
            // Turning logistics on starts delivery at the pickup address, matching the
            // same-address switch that onLogisticTypeChanged checks.
            viewModel.setDeliveryAddress(viewModel.pickupAddress().value)
            setLogisticsType(LogisticsType.PICKUP_DELIVERY)
        } else {
            // Turning it off centres the local map's user position on the provider coordinates
            // when they are known.
            viewModel.providerLatLng?.let { mapHelperLocal.userPosition = it }
            setLogisticsType(LogisticsType.LOCAL)
        }
    }

    private fun onSameAddressClick(v: View) {
        val checked = (v as SwitchCompat).isChecked

        if (checked) {
            // Same-address only applies with logistics on; otherwise the switch is unchecked
            // again.
            if (requireView().findViewById<SwitchCompat>(R.id.switchUseLogistics).isChecked) {
                val pickupAddress = viewModel.pickupAddress().value

                viewModel.setDeliveryAddress(pickupAddress)
                // Passing false hides the separate delivery picker and titles the address as
                // pickup and delivery.
                updateViewForDeliveryAddress(false)
            } else {
                view?.findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)?.isChecked = false
            }

            // Tracked as checked even when the switch was just reverted because logistics is off.
            AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.PURCHASE_SWITCH_ADDRESS_SAME,
                hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.CHECKED to "true")
            ))
        } else {
            // With logistics off, unchecking only tracks the event.
            if (requireView().findViewById<SwitchCompat>(R.id.switchUseLogistics).isChecked) {
                // Let the user pick a different delivery address
                viewModel.pickupAddress().value?.let {
                    val dialog = SelectAddressBottomDialogFragment.newInstance(
                        SelectAddressBottomDialogFragment.AddressType.DELIVERY,
                        it,
                        false
                    )
                    // Only a selection in the dialog changes the delivery address; dismissing it
                    // leaves the previous delivery address in place.
                    dialog.callback = object : SelectAddressBottomDialogFragment.SelectAddressBottomDialogListener {
                        override fun onAddressSelected(address: Address) {
                            viewModel.setDeliveryAddress(address)
                            updateViewForDeliveryAddress(true)
                        }
                    }
                    activity?.let { activity -> dialog.show(activity.supportFragmentManager, "SelectAddressBottomDialogFragment") }
                }

                // The switch is set back to checked at once, whatever the dialog's outcome, and
                // also when there is no pickup address and no dialog opens.
                requireView().findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery).isChecked = true
            }

            AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.PURCHASE_SWITCH_ADDRESS_SAME,
                hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.CHECKED to "false")
            ))
        }
    }
    //endregion

    //region LIVE DATA
    private fun onLogisticTypeChanged(logisticsType: LogisticsType?) {
        // A null type changes nothing. Otherwise the controller is updated first, so refreshPrice
        // and later visit picks see the new type.
        if (logisticsType != null) {
            this.timetableController.setLogisticsType(logisticsType)
            viewModel.refreshPrice()
            this.logisticsType = logisticsType
            // LOCAL shows the provider map, openings and the local point group, and hides address
            // pickers, visits and the logistics amount.
            if (logisticsType == LogisticsType.LOCAL) {
                view?.findViewById<FrameLayout>(R.id.mapFragmentForLogistic)?.gone()
                view?.findViewById<ConstraintLayout>(R.id.mapFragmentForLocalContainer)?.visible()
                view?.findViewById<ConstraintLayout>(R.id.addressPicker)?.gone()
                view?.findViewById<VisitsDisplayComponent>(R.id.visitsDisplayComponent)?.gone()
                view?.findViewById<View>(R.id.checkoutLogisticsAmount)?.gone()
                view?.findViewById<OpeningsViewComponent>(R.id.containerProviderOpenings)?.visible()
                view?.findViewById<TextView>(R.id.useLogisticPointLocal)?.visible()
                view?.findViewById<ConstraintLayout>(R.id.addressPickerDelivery)?.gone()
                view?.findViewById<ConstraintLayout>(R.id.groupLogisticsLocal)?.visible()
                // These programmatic writes do not fire the click handlers, so they only sync the
                // switches with the type.
                view?.findViewById<SwitchCompat>(R.id.switchUseLogistics)?.isChecked = false
                view?.findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)?.isChecked = false

                if (firstProviderLoaded) {
                    view?.findViewById<ConstraintLayout>(R.id.checkoutSwitchLogisticsContainer)?.visible()
                    view?.findViewById<ConstraintLayout>(R.id.checkoutSwitchDeliveryContainer)?.visible()
                }

                // The local map view is registered with the scroll view while LOCAL is active and
                // unregistered in the other branch.
                view?.findViewById<InterceptableScrollView>(R.id.scrollView)?.addInterceptScrollView(requireView().findViewById(R.id.mapFragmentForLocal))
            } else {
                view?.findViewById<FrameLayout>(R.id.mapFragmentForLogistic)?.visible()
                view?.findViewById<ConstraintLayout>(R.id.mapFragmentForLocalContainer)?.gone()
                view?.findViewById<ConstraintLayout>(R.id.addressPicker)?.visible()
                view?.findViewById<VisitsDisplayComponent>(R.id.visitsDisplayComponent)?.visible()
                view?.findViewById<View>(R.id.checkoutLogisticsAmount)?.visible()
                view?.findViewById<OpeningsViewComponent>(R.id.containerProviderOpenings)?.gone()
                view?.findViewById<TextView>(R.id.useLogisticPointLocal)?.gone()
                view?.findViewById<ConstraintLayout>(R.id.groupLogisticsLocal)?.gone()

                // PICKUP_DELIVERY always checks both switches and shows both containers,
                // regardless of firstProviderLoaded.
                view?.findViewById<SwitchCompat>(R.id.switchUseLogistics)?.isChecked = true
                view?.findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)?.isChecked = true
                view?.findViewById<ConstraintLayout>(R.id.checkoutSwitchLogisticsContainer)?.visible()
                view?.findViewById<ConstraintLayout>(R.id.checkoutSwitchDeliveryContainer)?.visible()

                view?.findViewById<InterceptableScrollView>(R.id.scrollView)?.removeInterceptScrollView(requireView().findViewById(R.id.mapFragmentForLocal))
            }
        }
    }

    private fun onPurchaseChanged(purchase: Purchase?) {
        // A null purchase is ignored.
        if (purchase != null) {
            timetableController.purchaseType = purchase.purchaseType

            viewModel.calcLogisticsAmount()

            // In the local layout the delivery cost label always shows zero, formatted with the
            // country currency.
            view?.findViewById<TextView>(R.id.deliveryCostLocal)?.text = CountryLocale.getFormattedPriceWithCurrency(0.0)

            // Requires logisticType to hold a value; the !! throws if a purchase arrives before
            // any type is set.
            viewModel.calculatePurchasePrice(
                viewModel.logisticType().value!!,
                purchase,
                SessionPrefs.getCountryCode(),
                viewModel.pickupAddress().value,
                viewModel.deliveryAddress().value,
                viewModel.pickupVisit().value,
                viewModel.deliveryVisit().value,
                userSession.laundryBestHub.orNull()?.provider
            )
        }
    }

    private fun onPurchasePriceChanged(resource: Resource<*>?) {
        // Only SUCCESS updates the total; LOADING and ERROR leave the last shown total.
        if (resource != null) when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A success without data returns without touching the label.
                val purchasePrice = resource.data as PurchasePrice? ?: return
                // When taxes are hidden, the amount without VAT is used, falling back to the total
                // when it is null. For example, total 12.10 and without-VAT 10.00 shows 10.00 with
                // taxes hidden and 12.10 with taxes shown.
                val totalAmount = if (!userSession.showTaxes()) {
                    purchasePrice.totalAmountWithoutVat ?: purchasePrice.totalAmount
                } else {
                    purchasePrice.totalAmount
                }.toDouble()

                view?.findViewById<TextView>(R.id.tvCheckoutTotal)?.text = CountryLocale.getFormattedPriceWithCurrency(totalAmount)
            }
            else -> {
            }
        }
    }

    private fun onPickupAddressChanged(address: Address?) {
        // A pending next-available pickup time makes the controller reassign visits from the
        // following day onwards.
        val pickupVisitAvailableFrom = viewModel.loadNextPickupTimetableAvailableFrom

        if (pickupVisitAvailableFrom != null) {
            val pickupVisitAvailableFromDate = pickupVisitAvailableFrom.date
            if (pickupVisitAvailableFromDate != null) {
                // The start is the day after the available-from date, formatted with the pattern
                // YYYY-MM-dd; for example day N gives day N+1, paired with the same time slot
                // code.
                val startReassignmentDate = DateTimeUtils.localDateFromString(pickupVisitAvailableFromDate)
                    .plusDays(1)
                    .toString("YYYY-MM-dd")

                timetableController.startReassignmentDate = startReassignmentDate
                timetableController.startReassignmentTimeSlot = pickupVisitAvailableFrom.timeSlotCode()
                timetableController.autoVisitOnAddressUpdateEnabled = true
            }
        }

        // The controller gets the same address for pickup and delivery, whatever delivery address
        // the view model holds.
        timetableController.pickupAddress = address
        timetableController.deliveryAddress = address
        mapHelperPickupDelivery.pickupAddress = address

        view?.findViewById<TextView>(R.id.pickupAddressDetail)?.text = address?.toString()
        // Plain text copy of the pickup address; it stays null when the address is null.
        addressPickup = address?.toString()

        // With the local-logistics feature off, the switch container is hidden and no provider
        // lookup is made.
        if (FeatureManager.isFeatureEnabled(FeatureManager.FEATURE.LOGISTIC_LOCAL)) {
            mapHelperLocal.pickupAddress = address

            // Without a provider ID, nearby providers are looked up from the address coordinates
            if (address?.providerId == null) {
                // Routed through the map listener, so the results fill the local map by way of
                // addProviders.
                ifNotNull(address?.latitude, address?.longitude, { latitude, longitude ->
                    mapHelperListener.requestNearbyProvidersByLatitudeLongitude(latitude, longitude)
                })
            } else {
                val providerId = address?.providerId
                if (providerId != null) {
                    // The address's provider id becomes the delivery side of the mismatch check.
                    updateStateSwitchProviderConfig(null, providerId)

                    // setProvider fires the provider observer, which records the same id as the
                    // local-point side, so a provider found this way does not by itself produce a
                    // mismatch.
                    viewModel.providersRepository.findProviderByIdUsingCallbacks(providerId) { provider ->
                        provider.data?.let { viewModel.setProvider(it) }
                    }
                }
            }
        } else {
            view?.findViewById<ConstraintLayout>(R.id.checkoutSwitchLogisticsContainer)?.gone()
        }

        // Re-evaluates the visit data, whose status drives the payment button observer.
        viewModel.verifyVisitDataStatus()
    }

    //endregion
    private val mapHelperListener = object : MapFragmentHelper.Listener {
        // Distance is in metres and shown only strictly between 0 and 500000. For example, 850
        // gives "850 m", and 1234 gives 1.234 km, shown as "1.23 km". format uses the default
        // locale, so the decimal separator follows the device.
        override fun onProviderDistanceUpdate(distance: Float) {
            if (distance > 0f && distance < MAX_DISTANCE_METER_TO_SHOW) {
                view?.findViewById<Group>(R.id.groupProviderInfoDistance)?.visible()

                // Distance is in m, convert to km
                val distanceKm = distance / 1000

                val distanceLabel = if (distanceKm < 1f) {
                    "%.0f m".format(distance)
                } else {
                    "%.2f km".format(distanceKm)
                }

                view?.findViewById<TextView>(R.id.providerDistance)?.text = distanceLabel
            } else {
                view?.findViewById<Group>(R.id.groupProviderInfoDistance)?.gone()
            }
        }

        override fun requestLocationUpdate(listener: (LatLng) -> Unit) {
            val activity: AppCompatActivity = activity as? AppCompatActivity ?: return

            // Either fine or coarse location counts as granted, although only fine location is
            // ever requested.
            val isPermissionGranted = (
                    PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
                            || PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
                    )

            // Without permission the listener is stored in onRequestLocationUpdateCallback instead
            // of being called.
            if (!isPermissionGranted) {
                onRequestLocationUpdateCallback = listener
                requestLocationUpdatedPermissionAndUpdateMap()
            } else {
                // Asks for exactly one high-accuracy fix, delivered on the main looper, so the
                // listener may touch views. A result without a last location is dropped and the
                // listener is never called. A still pending earlier request is removed first, and
                // any pending one when the view is destroyed.
                val client = locationClient ?: FusedLocationProviderClient(activity).also { locationClient = it }
                locationCallback?.let { client.removeLocationUpdates(it) }
                // The lint suppression relies on the permission check just above in this method.
                @SuppressLint("MissingPermission")
                client.requestLocationUpdates(
                    LocationRequest.create().setNumUpdates(1).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY),
                    object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            val location = locationResult.lastLocation ?: return
                            listener(LatLng(location.latitude, location.longitude))
                        }
                    }.also { locationCallback = it },
                    Looper.getMainLooper()
                )
            }
        }

        // Observes the provider lookup with the activity as owner, and removes the observer itself
        // on SUCCESS or ERROR; LOADING keeps it registered.
        override fun onProviderMarkerClickListener(
            providerId: String,
            distance: Float?,
            businessType: BusinessType?,
            name: String?,
            address: String?
        ) {
            val activity: AppCompatActivity = activity as? AppCompatActivity ?: return

            val providerResource = viewModel.findProviderIdById(providerId)

            providerResource.observe(activity) {
                if (it == null) return@observe

                // Any non-null emission, even a loading one, reveals the provider panel and both
                // switch containers and marks a provider as loaded.
                view?.findViewById<Group>(R.id.groupProviderInfo)?.visible()
                view?.findViewById<ConstraintLayout>(R.id.checkoutSwitchLogisticsContainer)?.visible()
                view?.findViewById<ConstraintLayout>(R.id.checkoutSwitchDeliveryContainer)?.visible()

                firstProviderLoaded = true

                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val provider = it.data

                        if (provider != null) {
                            view?.findViewById<ProgressBar>(R.id.providerInfoProgressbar)?.gone()

                            view?.findViewById<TextView>(R.id.providerName)?.text = provider.name
                            // The address arrives later through a callback, and view? covers the
                            // case where the view is gone by then.
                            viewModel.providersRepository.findProviderAddressByProviderId(provider.id) { providerAddress ->
                                view?.findViewById<TextView>(R.id.providerAddress)?.text = providerAddress?.toString()
                            }

                            // A null or too-large distance makes the distance group invisible, so
                            // it keeps its space; a valid distance is shown by
                            // onProviderDistanceUpdate, not here.
                            if (distance == null || distance > MAX_DISTANCE_METER_TO_SHOW) {
                                view?.findViewById<Group>(R.id.groupProviderInfoDistance)?.invisible()
                            }

                            view?.findViewById<Group>(R.id.groupProviderDataInfo)?.visible()

                            val openingsRes = viewModel.findOpeningsForProvider(provider)

                            // The openings observer is removed only on SUCCESS; each ERROR
                            // emission opens the dialog that leaves the screen.
                            openingsRes.observe(activity) { openings ->
                                when (openings?.status) {
                                    Resource.Status.SUCCESS -> {
                                        view?.findViewById<OpeningsViewComponent>(R.id.containerProviderOpenings)?.resource = openings
                                        openingsRes.removeObservers(activity)
                                    }
                                    Resource.Status.ERROR -> {
                                        showNoTimetablesDialog()
                                    }
                                    Resource.Status.LOADING -> {
                                        view?.findViewById<OpeningsViewComponent>(R.id.containerProviderOpenings)?.resource = openings
                                    }
                                    // A null resource carries nothing to show.
                                    null -> {}
                                }
                            }

                            // Triggers the provider observer, which refreshes the switches and
                            // records the local-point provider id.
                            viewModel.setProvider(provider)
                        }
                        // Removed even when the success carried no provider, so a later emission
                        // is not shown.
                        providerResource.removeObservers(activity)
                    }
                    Resource.Status.ERROR -> {
                        view?.findViewById<Group>(R.id.groupProviderDataInfo)?.gone()
                        view?.findViewById<ProgressBar>(R.id.providerInfoProgressbar)?.invisible()
                        providerResource.removeObservers(activity)
                    }
                    // While loading, the spinner is shown and the data group is made invisible
                    // without giving up its space.
                    Resource.Status.LOADING -> {
                        view?.findViewById<ProgressBar>(R.id.providerInfoProgressbar)?.visible()
                        view?.findViewById<Group>(R.id.groupProviderDataInfo)?.invisible()
                    }
                }
            }
        }


        override fun requestNearbyProvidersByLatitudeLongitude(latitude: Double, longitude: Double) {
            val activity: AppCompatActivity = activity as? AppCompatActivity ?: return

            // Only SUCCESS results reach the map; loading and error emissions are ignored.
            viewModel.findNearbyProvidersByLatitudeAndLongitude(latitude, longitude).observe(activity) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> addProviders(resource.data)
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun addProviders(data: List<ResponseObjectNearbyProvider>?) {
        // A null list leaves the map's providers unchanged.
        data ?: return

        val listProviders = data.toMutableList()
        val providerDomicile = SessionPrefs.getUserHub()
        val id = providerDomicile?.id
        // Checks whether the user's stored hub is already among the nearby results.
        val selectedProviderContain = listProviders.any { it.id == id }

        // Nearby providers are always shown as laundries
        listProviders.forEach {
            // Changes the response objects themselves, which are shared with the caller's list,
            // because toMutableList copies only the list.
            it.businessType = BusinessType.LAUNDRY
        }

        // With no hub, or a hub already in the results, the list goes straight to the map. For
        // example, a hub id missing from three results leads to an address fetch first.
        if (id == null || selectedProviderContain) { // Don't need to add default provider
            mapHelperLocal.nearbyProviders = listProviders
        } else {

            // The hub's address is fetched over the network before the map is filled with the
            // nearby list plus the hub.
            ApiService.getService(ProviderService::class.java).findProviderAddressByProviderId(id).enqueue(
                AddProvidersCallback(id, listProviders.toMutableList(), this)
            )
        }
    }

    private fun requestLocationUpdatedPermissionAndUpdateMap() {
        val activity: AppCompatActivity = activity as? AppCompatActivity ?: return

        // Android returns true here after an earlier denial, so the user is shown why location is
        // needed before being asked again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
                .setTitle(R.string.required_permission)
                .setMessage(R.string.required_permission_location_rationale)
                .setNegativeButton(R.string.cancel) { _, _ ->
                    onRequestLocationUpdateCallback = null
                }
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION_PERMISSION)
                    dialog.dismiss()
                }
                .safetyShow(activity)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION_PERMISSION)
        }
    }

    //#region Interfaces
    private val timetableControllerListener: TimetableController.TimetableControllerListener = object : TimetableController.TimetableControllerListener {
        override fun onRequestSupportFragmentManager(): FragmentManager {
            // Throws if the fragment is detached when the controller asks for a fragment manager.
            return activity?.supportFragmentManager!!
        }

        override fun onPickupVisitUpdate(pickupVisit: Visit) {
            if (pickupVisit == null) {
                track(
                    AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ERROR_TIMETABLE,
                    hashMapOf(
                        AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to "visit",
                        AnalyticEvent.EVENT_ATTRIBUTES.PROVIDER_ID to viewModel.provider().value?.id,
                        AnalyticEvent.EVENT_ATTRIBUTES.MESSAGE to "onPickupVisitUpdate(null)"
                    )
                )
            }

            // Every pickup update goes straight to the view model, which feeds the purchase price
            // and visit status.
            viewModel.setPickupVisit(pickupVisit)
        }

        override fun onDeliveryVisitUpdate(deliveryVisit: Visit) {
            viewModel.setDeliveryVisit(deliveryVisit)
        }

        // A timetable error opens the dialog whose buttons leave this screen.
        override fun onTimetablesError() {
            showNoTimetablesDialog()
        }

        // Hides the delivery-changed notice that the controller may have shown earlier.
        override fun resetAlerts() {
            view?.findViewById<TextView>(R.id.alertTextDeliveryChanged)?.gone()
        }

        override fun onReplaceDeliveryVisit() {
            alertReplaceDelivery()
        }

        // Only logs and tracks the chosen visits; the visits themselves reach the view model
        // through the update callbacks.
        override fun onVisitsAreCorrect(pickupVisit: Visit, deliveryVisit: Visit) {
            KLog.i("onVisitsAreCorrect: pickupVisit: $pickupVisit, deliveryVisit: $deliveryVisit")

            AnalyticsManager.trackEvent(AnalyticEvent(
                AnalyticEvent.EVENT_ID.PURCHASE_ADD_ORDER_VISITS,
                hashMapOf(
                    AnalyticEvent.EVENT_ATTRIBUTES.PICKUP_VISIT to pickupVisit.toStringForEvents(),
                    AnalyticEvent.EVENT_ATTRIBUTES.DELIVERY_VISIT to deliveryVisit.toStringForEvents()
                )
            ))
        }

        // Only logs; the payment button visibility comes from the visit status observer.
        override fun onVisitsAreIncorrect(pickupVisit: Visit?, deliveryVisit: Visit?) {
            KLog.i("onVisitsAreIncorrect, pickupVisit: $pickupVisit, deliveryVisit: $deliveryVisit")
        }

        override fun onAddressIsRequired(visitTypeCode: Visit.VisitTypeCode) {
            // One of two fixed words is chosen by visit type and inserted into the localized
            // message. view!! requires the view to exist.
            val type = if (visitTypeCode == Visit.VisitTypeCode.PICKUP) "recogida" else "entrega"
            Snackbar.make(
                view!!.findViewById(R.id.visitsDisplayComponent),
                getString(R.string.select_an_address_first, type),
                Snackbar.LENGTH_LONG
            ).show()
        }

        override fun onPickupVisitIsRequiredFirst() {
            Snackbar.make(
                view!!.findViewById(R.id.visitsDisplayComponent),
                getString(R.string.select_pickup_delivery_visit_first),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }
    //#endregion

    //#region FUNC AND PROCEDURE
    var addressPickup: String? = null
    var addressDelivery: Address? = null
    /**
     * Provider id from the provider observer, the local-point side of the mismatch check.
     */
    var providerIdPointLocal: String? = null
    /**
     * Provider id taken from the pickup address, the other side of the mismatch check.
     */
    var providerIdAdressDelivery: String? = null

    internal suspend fun getLaundryEmergencyStatusForCountry(): ServiceEmergencyStatus {
        // Looks up the emergency status for the stored country code and returns only its laundry
        // part.
        return checkServiceEmergencyForCountry.getEmergencyStatusForCountry(SessionPrefs.getCountryCode()).laundry
    }

    internal fun showEmergencyClosedDialog(emergencyStatus: ServiceEmergencyStatus) {
        // Shown on the parent fragment manager, so it belongs to the same host as this fragment.
        COVIDServiceClosedDialogFragment.newInstance(Vertical.Laundry, emergencyStatus).show(parentFragmentManager, "COVIDServiceClosedDialogFragment")
    }

    //#region NAVIGATE
    internal fun navigateToCheckout() {
        // Tracks the final step and sets the view model's current fragment to the payment step.
        val navigateCallback: () -> Unit = {
            track(AnalyticEvent.EVENT_ID.PURCHASE_GO_FINAL)
            viewModel.setCurrentFragment("FRAGMENT_PAYMENT")
        }

        // A busy time slot needs the user's confirmation before continuing
        if (viewModel.pickupVisit().value?.isTimeSlotBusy == true) {
            // Navigation then happens only when the user accepts the busy slot; otherwise the user
            // stays on this screen.
            showBusyTimeSlotDialog { navigateCallback() }
        } else {
            navigateCallback()
        }
    }

    private fun showBusyTimeSlotDialog(onKeepTimeSlot: () -> Unit) {
        val dialog = BusyTimetableDialog.newInstance()
        // onAccept is set before show, so the dialog has its action from the start.
        dialog.onAccept = onKeepTimeSlot
        dialog.show(parentFragmentManager, "BusyTimetableDialog")
    }
    //#endregion

    //#region UTIL
    internal fun checkNewAddressProviderInZone(address: Address, callback: (Boolean) -> Unit) {
        // Reports true when a provider id could be derived from the address; the other two
        // callback values are ignored.
        viewModel.getProviderIdFromAddress(address) { providerId, _, _ ->
            callback(providerId != null)
        }
    }

    /**
     * Each argument updates only its own side, and only when non-null. Once both sides are known
     * and differ, the switches are disabled and the info is shown. For example, local "A" with
     * address "B" disables them. This method never re-enables them; only
     * updateSwitchLogisticsState does.
     */
    private fun updateStateSwitchProviderConfig(providerId: String?, providerIdAdress: String?) {
        if (providerId != null) {
            providerIdPointLocal = providerId
        }

        if (providerIdAdress != null) {
            providerIdAdressDelivery = providerIdAdress
        }

        if (providerIdPointLocal != null && providerIdAdressDelivery != null) {
            if (providerIdPointLocal != providerIdAdressDelivery) {
                view?.findViewById<SwitchCompat>(R.id.switchUseLogistics)?.isEnabled = false
                view?.findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)?.isEnabled = false
                view?.findViewById<TextView>(R.id.useLogisticNotPossibleInfo)?.visible()
            }
        }
    }

    private fun updateSwitchLogisticsState() {
        // There are three cases: logistics-mode members, users without a stored address, and users
        // with one. Only the last case changes whether the switches are enabled.
        val isMemberLogisticsMode = SessionPrefs.isLogisticsMode()

        if (isMemberLogisticsMode) {
            // For logistics-mode members both notices are hidden and the same-address switch is
            // shown, and the enabled state is left as it was.
            view?.findViewById<TextView>(R.id.useLogisticInfo)?.gone()
            view?.findViewById<TextView>(R.id.useLogisticNotPossibleInfo)?.gone()
            view?.findViewById<TextView>(R.id.useSameAddressForDeliveryTitle)?.visible()
            view?.findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)?.visible()
        } else {
            if (SessionPrefs.getUserAddress() == null) {
                // Without a stored user address, the info text replaces the same-address controls.
                view?.findViewById<TextView>(R.id.useLogisticInfo)?.visible()
                view?.findViewById<TextView>(R.id.useSameAddressForDeliveryTitle)?.gone()
                view?.findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)?.gone()
            } else {
                view?.findViewById<TextView>(R.id.useLogisticInfo)?.gone()
                view?.findViewById<TextView>(R.id.useSameAddressForDeliveryTitle)?.visible()
                view?.findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)?.visible()
                // The switches are enabled only when the selected provider matches the user's
                // address.
                if (viewModel.selectedProviderMatchWithUserAddress()) {
                    view?.findViewById<SwitchCompat>(R.id.switchUseLogistics)?.isEnabled = true
                    view?.findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)?.isEnabled = true
                    view?.findViewById<TextView>(R.id.useLogisticNotPossibleInfo)?.gone()
                } else {
                    view?.findViewById<SwitchCompat>(R.id.switchUseLogistics)?.isEnabled = false
                    view?.findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)?.isEnabled = false
                    view?.findViewById<TextView>(R.id.useLogisticNotPossibleInfo)?.visible()
                }
            }
        }
    }

    internal fun updateViewForDeliveryAddress(hasDeliveryAddress: Boolean) {
        // true titles the field as pickup only and shows the separate delivery picker; false uses
        // the combined title and hides the picker.
        view?.findViewById<TextView>(R.id.pickupAddressTitle)?.text = getString(if (hasDeliveryAddress) R.string.pickup_address else R.string.pickup_and_delivery_address)
        view?.findViewById<ConstraintLayout>(R.id.addressPickerDelivery)?.visibility = if (hasDeliveryAddress) View.VISIBLE else View.GONE
    }

    private fun setLogisticsType(logisticsType: LogisticsType) {
        // The view model setter fires onLogisticTypeChanged through the observer, which redraws
        // the layout; the event records the enum name.
        viewModel.setLogisticType(logisticsType)

        AnalyticsManager.trackEvent(AnalyticEvent(
            AnalyticEvent.EVENT_ID.PURCHASE_SWITCH_DELIVERY_METHOD,
            hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.DELIVERY_METHOD to logisticsType.toString())
        ))
    }

    internal fun showProviderOutsideZoneDialogSecondDirection(withoutOptions: Boolean = false) {
        val dialog = ProviderOutsideDialogChangeDirecction.newInstance(withoutOptions)
        // Needs an attached activity; otherwise nothing is shown.
        activity?.let { dialog.show(it.supportFragmentManager, "") }
    }

    fun alertTimetables() {
        view?.findViewById<VisitsDisplayComponent>(R.id.visitsDisplayComponent)?.alertTimetable()
    }

    fun alertReplaceDelivery() {
        // Called when the controller reports that the delivery visit was replaced.
        view?.findViewById<VisitsDisplayComponent>(R.id.visitsDisplayComponent)?.alertTimetableChanged()
    }

    private fun showNoTimetablesDialog() {
        // Without a context no dialog appears. Both OK and cancel trigger a back press, which
        // leaves this step.
        context?.let {
            CustomizableAlertDialog.Builder(it)
                .title(R.string.checkout_timetables_title)
                .description(R.string.checkout_timetables_body)
                .primaryText(R.string.ok)
                .onPrimary {
                    activity?.onBackPressed()
                }
                .onCancel {
                    activity?.onBackPressed()
                }
                .buildAndShow()
        }
    }
    //#endregion
}
