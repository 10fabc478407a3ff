/*
 * Shows a pickup provider on a map with its name, address, distance and opening hours, and passes
 * user taps on to the view model. The map arrives asynchronously in setupUI and is kept in a
 * field. renderMap runs both from that callback and on each content render, and it returns while
 * the map is missing, so whichever of the two comes last draws the marker. The user's last
 * location comes from the fused location client through a suspend wrapper, and only when fine
 * location permission is granted. Any state other than Content shows the error panel with its
 * retry button.
 */
package com.eltetix.ui.checkout.presentation.visit.takeMyself

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.melnemex.R
import com.melnemex.generic.framework.extension.dpToPx
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.rotateAnim
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.framework.util.OnAttachHandler
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.eltetix.ui.checkout.domain.model.ProviderOpeningTimetable
import com.eltetix.utils.CompatUtils
import com.eltetix.zzz.ui.customview.TouchEventInterceptorMapView
import kotlinx.android.synthetic.main.fragment_checkout_take_myself_visit.*
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import java.util.Date

class CheckoutTakeMyselfVisitFragment :
        JeffViewModelExtFragment<CheckoutTakeMyselfVisitViewModel.ViewState, Void, CheckoutTakeMyselfVisitViewModel>() {

    /**
     * Receives attach and detach events so that onTabIsActive can send its view model call through
     * doWhenAttached.
     */
    private val onAttachHandler = OnAttachHandler()

    /**
     * Resolved from the Koin lifecycle scope on first read; mode NONE adds no locking, so it must
     * only be read from one thread.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        koinLifecycleScope.getViewModel<CheckoutTakeMyselfVisitViewModel>(this)
    }

    /**
     * Built on first use; requireContext throws if that first use comes while the fragment is
     * detached.
     */
    private val fusedLocationProvider by lazy { LocationServices.getFusedLocationProviderClient(requireContext()) }

    private val selectedProviderAddressBitmapDescriptor by lazy {
        CompatUtils.bitmapDescriptorFromVector(
            requireContext(),
            R.drawable.ic_hub_marker_selected
        )
    }

    /**
     * Rows count as the same item when dayOfTheWeek matches and as unchanged when the items are
     * equal, so the list diff works per weekday.
     */
    private val adapter: ListAdapter<ProviderOpeningTimetable, ProviderOpeningTimetableViewHolder> by lazy {
        createListAdapter {
            layout { R.layout.item_provider_opening_timetable }
            compareItemsByReference { item, other -> item.dayOfTheWeek == other.dayOfTheWeek }
            compareItemsByContent { item, other -> item == other }
            viewHolderCreation { view, _ -> ProviderOpeningTimetableViewHolder(view) }
        }
    }

    /**
     * Null until getMapAsync delivers the map; every map use checks it first.
     */
    private var map: GoogleMap? = null

    /**
     * Whether the opening hours list is expanded; it is flipped after every chevron tap.
     */
    private var openingDetailsVisible = false

    override fun layoutRes(): Int = R.layout.fragment_checkout_take_myself_visit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachHandler.onAttach()
    }

    override fun onDetach() {
        onAttachHandler.onDetach()
        super.onDetach()
    }

    override fun setupUI() {
        mvCheckoutTakeMyselfVisitMap.getMapAsync { map ->
            this.map = map

            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            map.uiSettings.isMapToolbarEnabled = false
            map.uiSettings.isMyLocationButtonEnabled = false
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))

            // If content was rendered before the map was ready, that earlier renderMap call
            // returned early, so the marker is drawn here instead.
            val viewState = viewModel.viewState
            if (viewState is CheckoutTakeMyselfVisitViewModel.ViewState.Content) {
                renderMap(viewState)
            }
        }

        // Tells the view model first, then pans the camera to the user when permission and a
        // location are available.
        fabCheckoutTakeMyselfMyPosition.setOnClickListener {
            viewModel.handleCheckoutDeliveryMyPosition()
            moveMapToMyPosition()
        }

        // Expanding turns the chevron to 180 and shows the list, and collapsing turns it back to
        // 0; only expanding is reported to the view model.
        ivProviderOpeningChevron.setOnClickListener {
            if (openingDetailsVisible) {
                ivProviderOpeningChevron.rotateAnim(0f, 300)
                rvProviderOpeningDetails.gone()
            } else {
                ivProviderOpeningChevron.rotateAnim(180f, 300)
                rvProviderOpeningDetails.visible()

                viewModel.handleOpeningHoursOpened()
            }

            openingDetailsVisible = !openingDetailsVisible
        }

        rvProviderOpeningDetails.adapter = adapter
        rvProviderOpeningDetails.layoutManager = LinearLayoutManager(requireContext())

        btnCheckoutTakeMyselfError.setOnClickListener { viewModel.handleTakeMyselfErrorRetry() }
    }

    /**
     * The error panel is hidden first, so a content state that arrives after an error clears it
     * again.
     */
    override fun renderViewState(viewState: CheckoutTakeMyselfVisitViewModel.ViewState) {
        resetError()
        when (viewState) {
            is CheckoutTakeMyselfVisitViewModel.ViewState.Content -> showContent(viewState)
            else -> showError()
        }.exhaustive
    }

    private fun showContent(viewState: CheckoutTakeMyselfVisitViewModel.ViewState.Content) {
        renderMap(viewState)

        tvProviderName.text = viewState.provider.code
        tvProviderAddress.text = viewState.provider.address
        tvProviderDistance.text = "${viewState.provider.distanceInMeters} m"

        // When the list is empty, the opening info text and the list keep whatever they showed
        // before.
        if (viewState.providerOpeningTimetables.isNotEmpty()) {
            // The status line is based on the first timetable and the current time.
            tvProviderOpeningInfo.text = ProviderOpeningTimetableResourceRetriever.getCurrentProviderState(
                viewState.providerOpeningTimetables.first(),
                Date(),
                requireContext()
            )

            adapter.submitList(viewState.providerOpeningTimetables)
        }
    }

    private fun showError() {
        fabCheckoutTakeMyselfMyPosition.gone()
        llCheckoutTakeMyselfError.visible()
    }

    private fun resetError() {
        fabCheckoutTakeMyselfMyPosition.visible()
        llCheckoutTakeMyselfError.gone()
    }

    /**
     * Redraws from scratch: clears old markers, places the provider marker and centres on it at
     * zoom 13.5 before any location work starts.
     */
    private fun renderMap(viewState: CheckoutTakeMyselfVisitViewModel.ViewState.Content) {
        val googleMap = map ?: return
        val providerLatLng = LatLng(viewState.provider.latitude, viewState.provider.longitude)
        googleMap.clear()
        googleMap.addMarker(MarkerOptions().position(providerLatLng).icon(selectedProviderAddressBitmapDescriptor))
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(providerLatLng, 13.5f))
        if (isLocationPermissionGranted()) {
            lifecycleScope.launch {
                // My-location display is turned on here, inside the permission check.
                googleMap.isMyLocationEnabled = true
                // With no last location, the camera stays on the provider.
                val currentLocation = getLastLocation() ?: return@launch
                val currentLocationLatLng = LatLng(currentLocation.latitude, currentLocation.longitude)
                // The bounds hold both points, and the 48 dp padding is converted to pixels so the
                // markers stay clear of the edges.
                val bounds = LatLngBounds.builder().include(currentLocationLatLng).include(providerLatLng).build()
                // The distance is in meters, so the 10000 limit is 10 km: 3 km apart refits the
                // camera to both points, while 15 km keeps the provider zoom.
                val distance = SphericalUtil.computeDistanceBetween(currentLocationLatLng, providerLatLng)
                // Show both the user and the provider only when they are close enough to each other
                if (distance < 10000) {
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            requireContext().dpToPx(48)
                        )
                    )
                }
            }
        }
    }

    /**
     * Only fine location is checked; the check uses the application context of the activity, which
     * throws if the fragment is detached.
     */
    private fun isLocationPermissionGranted() =
            ContextCompat.checkSelfPermission(requireActivity().applicationContext,
                                              Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Turns the location task into a suspend call; a failed task resumes with null, and a
     * successful task can also give null when no location is known.
     */
    suspend fun getLastLocation(): Location? = suspendCoroutine { continuation ->
        fusedLocationProvider.lastLocation.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                continuation.resume(null)
            }
        }
    }

    /**
     * Pans to the user with animation and keeps the zoom; it does nothing without permission, a
     * map or a location.
     */
    private fun moveMapToMyPosition() {
        if (isLocationPermissionGranted()) {
            lifecycleScope.launch {
                val googleMap = map ?: return@launch
                val currentLocation = getLastLocation() ?: return@launch
                val currentLocationLatLng = LatLng(currentLocation.latitude, currentLocation.longitude)
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(currentLocationLatLng))
            }
        }
    }

    /**
     * This screen declares no view events, so there is nothing to handle.
     */
    override fun handleViewEvent(viewEvent: Void) = Unit

    /**
     * Called from outside when this tab becomes active; the view model call waits for attachment
     * through the handler.
     */
    fun onTabIsActive() {
        onAttachHandler.doWhenAttached { viewModel.handleTabIsActive() }
    }

    /**
     * The map view gets onCreate with the saved state before the base class runs its own setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutTakeMyselfVisitMap)?.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each lifecycle callback is forwarded to the map view, and the lookup by id skips the call
     * when there is no view.
     */
    override fun onResume() {
        view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutTakeMyselfVisitMap)?.onResume()
        super.onResume()
    }

    override fun onPause() {
        view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutTakeMyselfVisitMap)?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutTakeMyselfVisitMap)?.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutTakeMyselfVisitMap)?.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        view?.findViewById<TouchEventInterceptorMapView>(R.id.mvCheckoutTakeMyselfVisitMap)?.onLowMemory()
        super.onLowMemory()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance() = CheckoutTakeMyselfVisitFragment()
    }
}
