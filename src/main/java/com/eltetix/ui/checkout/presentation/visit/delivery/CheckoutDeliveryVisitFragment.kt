/*
 * Runs the checkout step where the user sets pickup and delivery addresses and time slots, sees
 * the pickup point and the provider hub on an embedded map, and can pick standard or next-day
 * delivery. Each user action, whether on the switch, the date fields, the position button, retry,
 * the radio buttons or a dialog callback, goes straight to the view model as a handle call. The
 * view model answers with view states, which renderViewState redraws in full, and with one-off
 * view events, which open the address, time slot or out-of-range dialogs. The map arrives
 * asynchronously, so whichever comes second, the map or a Content state, draws the markers, and
 * mapIsRendered makes that happen only once. The MapView lifecycle is forwarded by hand from the
 * fragment callbacks, and a progress dialog is opened or dismissed according to the state.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melnemex.R
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.ds.atom.radio_button.RadioButton
import com.melnemex.core.ds.molecules.banner.Banner
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.generic.framework.extension.dpToPx
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.setVisibleOrGone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.eltetix.CustomRadioGroup
import com.eltetix.OnCustomRadioButtonListener
import com.eltetix.ui.checkout.domain.model.SelectedTimeSlot
import com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot.ChooseTimeSlotDialogFragment
import com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot.ChooseTimeSlotMode
import com.eltetix.ui.location.address.ProviderOutsideDialogChangeDirecction
import com.eltetix.ui.main.addresses.SelectAddressBottomDialogFragment
import com.eltetix.utils.CompatUtils
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow
import com.eltetix.zzz.ui.customview.TouchEventInterceptorMapView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

/**
 * Hilt generates the Hilt_ superclass on top of BaseFragmentWithViewModel, but the view model
 * below comes from Koin, not from Hilt injection.
 */
@AndroidEntryPoint(BaseFragmentWithViewModel::class)
class CheckoutDeliveryVisitFragment :
    Hilt_CheckoutDeliveryVisitFragment() {

    companion object {
        /**
         * Takes no arguments, so nothing reaches the fragment through a Bundle.
         */
        fun newInstance() = CheckoutDeliveryVisitFragment()
    }

    /**
     * Resolved lazily from the Koin scope bound to this fragment's lifecycle; the import alias
     * keeps it apart from the AndroidX lifecycleScope used for coroutines in moveMapToMyPosition.
     */
    override val viewModel: CheckoutDeliveryVisitViewModel by koinLifecycleScope.viewModel(this)

    override fun layoutRes(): Int = R.layout.fragment_checkout_delivery_visit

    /**
     * No locale is given, so the default one applies; in English a date prints like "Tue 05 Mar".
     * renderViewState appends ", <timeSlot>" and capitalizes the first letter.
     */
    private val dateFormat = SimpleDateFormat("EE dd MMM")
    /**
     * Lazy because requireContext() throws before attachment; first used when getLastLocation
     * runs.
     */
    private val fusedLocationProvider: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireContext())
    }

    /**
     * The vector drawable is turned into a map bitmap once, on the first renderMap, and marks the
     * pickup address.
     */
    private val userAddressBitmapDescriptor: BitmapDescriptor by lazy {
        CompatUtils.bitmapDescriptorFromVector(requireContext(), R.drawable.ic_point)
    }
    /**
     * Marks the hub address from laundryHubAddress in renderMap.
     */
    private val providerAddressBitmapDescriptor: BitmapDescriptor by lazy {
        CompatUtils.bitmapDescriptorFromVector(requireContext(), R.drawable.ic_hub_marker_selected)
    }

    /**
     * MapView needs every host lifecycle callback forwarded by hand; onCreate gets the saved state
     * and runs before super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutDeliveryVisitMap)
            ?.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutDeliveryVisitMap)
            ?.onResume()
        super.onResume()
    }

    override fun onPause() {
        view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutDeliveryVisitMap)
            ?.onPause()
        super.onPause()
    }

    /**
     * Besides destroying the map view, this removes the listener that setupItemViewFastDelivery
     * registered on CustomRadioGroup itself rather than on a view.
     */
    override fun onDestroyView() {
        view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutDeliveryVisitMap)
            ?.onDestroy()
        fastDeliveryListener?.let { CustomRadioGroup.removeOnClickListener(it) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutDeliveryVisitMap)
            ?.onDestroy()
        super.onDestroy()
    }

    /**
     * Lets the map free its caches along with the fragment.
     */
    override fun onLowMemory() {
        view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutDeliveryVisitMap)?.onLowMemory()
        super.onLowMemory()
    }

    /**
     * Null until the getMapAsync callback runs; renderMap and moveMapToMyPosition do nothing with
     * the map while it is null.
     */
    private var map: GoogleMap? = null
    /**
     * Set to true once the camera and markers are drawn and never reset in this class, so later
     * Content states leave the map as first drawn.
     */
    private var mapIsRendered: Boolean = false
    /**
     * Kept so onDestroyView can unregister it; replaced on every render of a Content state with
     * fast delivery active.
     */
    private var fastDeliveryListener: OnCustomRadioButtonListener? = null

    /**
     * Wires the click listeners, requests the map and opens the progress dialog when none is held.
     */
    override fun setupUI() {
        requireView().findViewById<Switch>(R.id.swCheckoutDeliverySameAddress).setOnClickListener {
            viewModel.handleSwitchLogisticMode()
        }

        // The callback runs later, possibly after a Content state was already rendered while map
        // was still null.
        requireView().findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutDeliveryVisitMap)
            .getMapAsync { mapProvided ->
                map = mapProvided
                // Normal tiles, no toolbar and no built-in my-location button, since the floating
                // button below handles positioning; the style comes from a raw JSON resource.
                mapProvided.mapType = GoogleMap.MAP_TYPE_NORMAL
                mapProvided.uiSettings.isMapToolbarEnabled = false
                mapProvided.uiSettings.isMyLocationButtonEnabled = false
                mapProvided.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))

                // Render right away if the content already arrived before the map was ready
                val viewState = viewModel.viewState
                // Any other state skips drawing; renderMap's own flag makes a second call harmless
                // if the map was already drawn.
                if (viewState is CheckoutDeliveryVisitViewModel.ViewState.Content) {
                    renderMap(viewState)
                }
            }

        // The camera moves locally first, then the view model is told; the camera move does not
        // wait for the view model.
        requireView().findViewById<FloatingActionButton>(R.id.fabCheckoutDeliveryMyPosition).setOnClickListener {
            moveMapToMyPosition()
            viewModel.handleCheckoutDeliveryMyPosition()
        }

        // The picker opens only when the view model sends a ShowDateTimeVisitPicker event back.
        requireView().findViewById<TextView>(R.id.tvCheckoutPickupDate).setOnClickListener {
            viewModel.handlePickupDateClicked()
        }

        requireView().findViewById<TextView>(R.id.tvCheckoutDeliveryDate).setOnClickListener {
            viewModel.handleDeliveryDateClicked()
        }

        // This button sits in the error layout that renderError shows.
        requireView().findViewById<Button>(R.id.btnCheckoutDeliveryError).setOnClickListener {
            viewModel.handleDeliveryErrorRetry()
        }

        // Opens the progress dialog at setup when none is held; renderViewState closes it once a
        // state says loading is over.
        if (loadingOrderCreationDialog == null) {
            loadingOrderCreationDialog?.dismiss()
            loadingOrderCreationDialog = activity?.createProgressDialogAndShow()
        }
    }

    /**
     * When isFastDeliveryActive is null, nothing runs, and the item and banner keep whatever they
     * showed before.
     */
    private fun setupItemViewFastDelivery(viewState: CheckoutDeliveryVisitViewModel.ViewState.Content) {
        val itemViewFastDelivery = view?.findViewById<View>(R.id.itemFastDelivery)
        viewState.isFastDeliveryActive?.let {
            // Throws if itemFastDelivery is not in the layout or the view is gone.
            itemViewFastDelivery!!.setVisibleOrGone(it.isActive)

            // Active: rbOne is standard delivery and rbTwo is next-day delivery, each with its own
            // time slot and price.
            if (it.isActive) {
                itemViewFastDelivery.findViewById<RadioButton>(R.id.rbOne).apply {
                    setDsTitle(getString(R.string.jeff_FastDelivery_standardDelivery))
                    setSubtitleFastDeliveryRadioButton(this, it.fastDeliveryComponentInfo?.standardDeliveryTimeSlot)
                }
                itemViewFastDelivery.findViewById<RadioButton>(R.id.rbTwo).apply {
                    setDsTitle(getString(R.string.jeff_FastDelivery_nextDayDelivery))
                    setSubtitleFastDeliveryRadioButton(this, it.fastDeliveryComponentInfo?.fastDeliveryTimeSlot)
                }
                // Maps the rbTwo id to fast delivery = true; any other id, including null, means
                // standard.
                fastDeliveryListener = object : OnCustomRadioButtonListener {
                        override fun onClick(selectedRadioButtonId: Int?) {
                            val isFastDelivery = selectedRadioButtonId == R.id.rbTwo
                            viewModel.handleOnClickRadioButtonFastDelivery(isFastDelivery)
                        }
                    }
                // Registered on CustomRadioGroup as a whole, not on this item's view.
                CustomRadioGroup.setOnClickListener(fastDeliveryListener!!)

                // A price is written only when present; a missing price leaves the text view
                // unchanged.
                it.fastDeliveryComponentInfo?.standardDeliveryPrice?.let {
                    val textView = itemViewFastDelivery.findViewById<TextView>(R.id.tvPriceOne)
                    setPriceFastDeliveryComponent(textView, it)
                }

                it.fastDeliveryComponentInfo?.fastDeliveryPrice?.let {
                    val textView = itemViewFastDelivery.findViewById<TextView>(R.id.tvPriceTwo)
                    setPriceFastDeliveryComponent(textView, it)
                }

            } else {
                // Inactive: standard is forced checked and next-day unchecked, so the hidden item
                // keeps no fast selection.
                itemViewFastDelivery.findViewById<RadioButton>(R.id.rbOne).setDsChecked(true)
                itemViewFastDelivery.findViewById<RadioButton>(R.id.rbTwo).setDsChecked(false)
            }

            // The banner is visible only when fast delivery is active, but its texts and icon are
            // set in both cases.
            val bannerFastDelivery = requireView().findViewById<Banner>(R.id.bannerFastDelivery)
            bannerFastDelivery.setVisibleOrGone(it.isActive)

            bannerFastDelivery.setDsTitle(getString(R.string.jeff_FastDelivery_nextDayOrder))
            bannerFastDelivery.setDsBody(getString(R.string.jeff_FastDelivery_nextDaySelect))
            bannerFastDelivery.setDsIcon(R.drawable.ic_package_fast)
        }
    }

    /**
     * A positive price is formatted with currency by CountryLocale, e.g. 2.5 becomes the local
     * price text. Zero or a negative price shows the "free" string with its first letter
     * capitalized.
     */
    private fun setPriceFastDeliveryComponent(textView: TextView, price: Double) {
        textView.text = if (price > 0.0) {
            CountryLocale.getFormattedPriceWithCurrency(price)
        } else
          getString(R.string.free).capitalize(Locale.getDefault())
    }

    /**
     * Builds "<Weekday> <day> <from text> <start>". For a Monday the 3rd starting at "10:00", that
     * is "Monday 3", the from string, then "10:00". A null slot or null date leaves the subtitle
     * unchanged.
     */
    private fun setSubtitleFastDeliveryRadioButton(radioButton: RadioButton, selectedTimeSlot: SelectedTimeSlot?) {
        val dateFormat = SimpleDateFormat("EEEE d", Locale.getDefault())
        selectedTimeSlot?.let {

            it.date?.let { date ->
                radioButton.setDsSubtitle(dateFormat.format(date)
                                                .capitalize(Locale.getDefault()) +
                                                " ${getString(R.string.jeff_FastDelivery_from)} "
                                                + it.timeSlot.start)
            }
        }

    }

    /**
     * resetView hides the error layout first, so only a non-Content state leaves it visible.
     */
    override fun renderViewState(viewState: CheckoutDeliveryVisitViewModel.ViewState) {
        resetView()
        when (viewState) {
            is CheckoutDeliveryVisitViewModel.ViewState.Content -> {
                // Shows the spinner while the address range check runs.
                if (viewState.isLoadingAddressInRange) {
                    requireView().findViewById<View>(R.id.pbCheckoutDeliveryCheckingAddressInRange).visible()
                } else {
                    requireView().findViewById<View>(R.id.pbCheckoutDeliveryCheckingAddressInRange).gone()
                }

                // Set in both modes from Address.toString(); only the title above it changes with
                // the mode.
                requireView().findViewById<TextView>(R.id.tvCheckoutPickupAddress).text = viewState.viewLogisticMode.pickupAddress.toString()
                // SameAddress hides the delivery group and checks the switch. DifferentAddress
                // shows the group and fills the delivery address.
                when (viewState.viewLogisticMode) {
                    is CheckoutDeliveryVisitViewModel.ViewLogisticMode.SameAddress -> {
                        requireView().findViewById<View>(R.id.groupCheckoutDelivery).gone()
                        requireView().findViewById<Switch>(R.id.swCheckoutDeliverySameAddress).isChecked = true
                        requireView().findViewById<TextView>(R.id.tvCheckoutPickupTitle).text =
                            getString(R.string.pickup_and_delivery_address)
                    }
                    is CheckoutDeliveryVisitViewModel.ViewLogisticMode.DifferentAddress -> {
                        requireView().findViewById<View>(R.id.groupCheckoutDelivery).visible()
                        requireView().findViewById<Switch>(R.id.swCheckoutDeliverySameAddress).isChecked = false
                        requireView().findViewById<TextView>(R.id.tvCheckoutDeliveryAddress).text =
                            viewState.viewLogisticMode.deliveryAddress.toString()
                        requireView().findViewById<TextView>(R.id.tvCheckoutPickupTitle).text =
                            getString(R.string.pickup_address)
                    }
                }

                // E.g. "Tue 05 Mar, " followed by the time slot's toString(), with the first
                // character capitalized.
                requireView().findViewById<TextView>(R.id.tvCheckoutPickupDate).text =
                    "${dateFormat.format(viewState.pickupVisit.date)}, ${viewState.pickupVisit.timeSlot}".capitalize(
                        Locale.getDefault())

                // Without a delivery visit, the delivery date keeps its previous text.
                viewState.deliveryVisit?.let {
                    requireView().findViewById<TextView>(R.id.tvCheckoutDeliveryDate).text =
                        "${dateFormat.format(it.date)}, ${it.timeSlot}".capitalize(Locale.getDefault())
                }

                setupItemViewFastDelivery(viewState)

                // Draws only on the first call that finds the map ready; see renderMap.
                renderMap(viewState)

                // The Boolean is nullable, so a null counts as not loading and the dialog is
                // dismissed.
                if (viewState.isLoadingProgressBar == true) {
                    if (loadingOrderCreationDialog == null) {
                        loadingOrderCreationDialog?.dismiss()
                        loadingOrderCreationDialog = activity?.createProgressDialogAndShow()
                    }
                } else {
                    loadingOrderCreationDialog?.dismiss()
                    loadingOrderCreationDialog = null
                }
            }
            else -> {
                // Every non-Content state closes the dialog and shows the error layout with its
                // retry button.
                loadingOrderCreationDialog?.dismiss()
                loadingOrderCreationDialog = null
                renderError()
            }
        }
    }

    /**
     * Needs both a ready map and a Content state. If map is null it returns without setting the
     * flag, so the getMapAsync callback can draw later.
     */
    private fun renderMap(viewState: CheckoutDeliveryVisitViewModel.ViewState.Content) {
        if (mapIsRendered) {
            return
        }
        map?.let { mapReady ->
            val addressFrom = viewState.viewLogisticMode.pickupAddress.let { address ->
                LatLng(address.latitude!!, address.longitude!!)
            }
            val addressProvider = viewState.laundryHubAddress.let { address ->

                LatLng(address.latitude!!, address.longitude!!)
            }

            // The bounds hold both points, and the camera fits them with 48 dp of padding
            // converted to pixels.
            val latLngBounds = LatLngBounds.Builder()
                .include(addressFrom)
                .include(addressProvider)
                .build()

            mapReady.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    latLngBounds,
                    requireContext().dpToPx(48)
                )
            )

            mapReady.addMarker(
                MarkerOptions()
                    .position(
                        addressFrom
                    )
                    .icon(userAddressBitmapDescriptor)
            )
            mapReady.addMarker(
                MarkerOptions()
                    .position(
                        addressProvider
                    )
                    .icon(providerAddressBitmapDescriptor)
            )

            // Enabling the location layer without the permission throws a SecurityException, hence
            // the check; the blue dot appears only with fine location granted.
            mapReady.isMyLocationEnabled = isLocationPermissionGranted()
            mapIsRendered = true
        }
    }

    /**
     * Checks only ACCESS_FINE_LOCATION, so a grant of coarse location alone counts as not granted.
     */
    private fun isLocationPermissionGranted() : Boolean = ContextCompat.checkSelfPermission(
        requireActivity().applicationContext,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Turns the Play services Task into a suspend call that resumes once, with the location or
     * null on failure. A successful task can itself yield null. The lint warning is suppressed
     * because moveMapToMyPosition checks the permission before calling.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getLastLocation(): Location? = suspendCoroutine { cont ->
        fusedLocationProvider.lastLocation
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val location = task.result
                    cont.resume(location)
                } else {
                    cont.resume(null)
                }
            }
    }

    /**
     * With the permission, the camera goes to the last known device location; without it, to the
     * pickup address. Both paths need map to be ready.
     */
    private fun moveMapToMyPosition() {
        if(isLocationPermissionGranted()) {
            // Runs in the fragment's lifecycleScope, so the coroutine is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch {
                val mapReady = map ?: return@launch
                // If no last location is known, the camera stays where it is.
                val location = getLastLocation() ?: return@launch
                val latLng = LatLng(location.latitude, location.longitude)
                mapReady.animateCamera(
                        CameraUpdateFactory.newLatLng(latLng)
                )
            }
        } else {
            // Without location permission, fall back to the pickup address
            val viewState = viewModel.viewState
            // Only a Content state carries a pickup address; in any other state nothing moves.
            if (viewState is CheckoutDeliveryVisitViewModel.ViewState.Content) {
                val latLng = viewState.viewLogisticMode.pickupAddress.let { address ->
                    LatLng(address.latitude!!, address.longitude!!)
                }
                map?.animateCamera(
                    CameraUpdateFactory.newLatLng(latLng)
                )
            }
        }
    }

    private fun resetView() {
        requireView().findViewById<View>(R.id.llCheckoutDeliveryError).gone()
    }

    private fun renderError() {
        requireView().findViewById<View>(R.id.llCheckoutDeliveryError).visible()
    }

    /**
     * exhaustive makes the when an expression, so a new ViewEvents subtype must be handled here.
     */
    override fun handleViewEvent(viewEvent: CheckoutDeliveryVisitViewModel.ViewEvents) {
        when (viewEvent) {
            is CheckoutDeliveryVisitViewModel.ViewEvents.ShowChooseDeliveryAddressDialog -> showChooseDeliveryAddressDialog(
                viewEvent.currentAddress)
            is CheckoutDeliveryVisitViewModel.ViewEvents.ShowDateTimeVisitPicker -> showDateTimeVisitPicker(
                viewEvent.timeSlotMode)
            CheckoutDeliveryVisitViewModel.ViewEvents.ShowAddressNotInRangeForProviderError -> showAddressNotInRangeError()
        }.exhaustive
    }

    /**
     * The switch is forced to checked as the dialog opens; renderViewState sets it again from the
     * logistic mode of the next state.
     */
    private fun showChooseDeliveryAddressDialog(currentAddress: Address) {
        requireView().findViewById<Switch>(R.id.swCheckoutDeliverySameAddress).isChecked = true
        SelectAddressBottomDialogFragment.newInstance(
            SelectAddressBottomDialogFragment.AddressType.DELIVERY,
            currentAddress,
            false,
        ).apply {
            // The callback is set on the dialog instance, and each chosen address goes to the view
            // model.
            callback = 
                object : SelectAddressBottomDialogFragment.SelectAddressBottomDialogListener {
                    override fun onAddressSelected(address: Address) {
                        viewModel.handleDeliveryAddressSelected(address)
                    }
                }
            
        }.show(childFragmentManager, "SelectAddressBottomDialogFragment")
    }

    private fun showAddressNotInRangeError() {
        ProviderOutsideDialogChangeDirecction.newInstance(
            false
        ).show(childFragmentManager, "ProviderOutsideDialogChangeDirecction")
    }

    /**
     * The callback comes from onSelectTimeSlot; the tag lets childFragmentManager find the dialog
     * again.
     */
    private fun showDateTimeVisitPicker(timeSlotMode: ChooseTimeSlotMode) {
        ChooseTimeSlotDialogFragment.newInstance(timeSlotMode, onSelectTimeSlot(timeSlotMode))
            .show(childFragmentManager, "ChooseTimeSlotDialogFragment")
    }

    /**
     * What a picker in [timeSlotMode] does with the chosen slot; a picker the system recreated
     * takes it from here again. Only the Pickup mode updates the pickup date. Every other mode
     * goes to the delivery date.
     */
    internal fun onSelectTimeSlot(timeSlotMode: ChooseTimeSlotMode): (SelectedTimeSlot) -> Unit = { selectedDateTime ->
        when (timeSlotMode) {
            is ChooseTimeSlotMode.Pickup -> viewModel.handlePickupDateChanged(selectedDateTime)
            else -> viewModel.handleDeliveryDateChanged(selectedDateTime)
        }
    }

    /**
     * Null whenever no dialog is held; it is cleared after every dismissal, so the null checks
     * above can open a new one.
     */
    private var loadingOrderCreationDialog: ProgressJeffDialog? = null


    /**
     * Public entry that only forwards to the view model; it holds no state of its own.
     */
    fun onTabIsActive() {
        viewModel.handleTabIsActive()
    }
}
