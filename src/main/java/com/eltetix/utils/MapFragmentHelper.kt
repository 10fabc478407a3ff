/*
 * Wraps a Google Maps SupportMapFragment and redraws its markers and camera whenever the helper's
 * addresses, position, provider list or selection change. Construction goes through Builder. The
 * init block attaches a fragment or reuses the given one, then configures the map once getMapAsync
 * delivers it. Every tracked property setter leads to drawMap, which clears the map and draws
 * either the local-provider view (provider markers, position marker, camera centering) or the
 * pickup/delivery view (labelled address markers and a fitted camera). In local mode, camera
 * idling and marker taps feed back through the Listener. Idling asks for a new provider list, and
 * a tap changes selectedProviderId, whose setter reports distance and provider details and then
 * redraws.
 */
package com.eltetix.utils

import android.location.Location
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.network.io.responses.ResponseObjectNearbyProvider
import com.eltetix.utils.extensions.ifNotNull
import com.eltetix.zzz.framework.extension.model.getIdPosition
import com.eltetix.zzz.framework.util.ContextContainer
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The constructor is private, so Builder.build is the way in. When mapFragment is null, a new
 * fragment is committed into the container resource_id; otherwise the given fragment is used as is
 * and resource_id is not touched.
 */
class MapFragmentHelper private constructor(
        private val activity: AppCompatActivity,
        resource_id: Int,
        private val allGesturesEnabled: Boolean = false,
        private val logisticsType: LogisticsType? = LogisticsType.PICKUP_DELIVERY,
        private val btnCenterLocation: View? = null,
        private val listener: Listener? = null,
        private var mapFragment: SupportMapFragment? = null
) : KoinComponent {

    /**
     * Set once in the getMapAsync callback; until then every draw leaves the map untouched because
     * all map calls go through this null check.
     */
    private var googleMap: GoogleMap? = null
    /**
     * One-shot request to move the camera to userPosition. The userPosition setter raises it and
     * drawForLocal clears it after moving, so only the next local draw recenters.
     */
    private var dispatchCenterMap = false
    /**
     * Chooses animateCamera or moveCamera for that recentering. The nearbyProviders setter turns
     * it off briefly so an auto-selected provider jumps into view instead of animating there.
     */
    private var dispatchCenterMapAnimated = true

    // --------------------------------------------------------------------------------------------------------------------
    // ADDRESS DATA
    // --------------------------------------------------------------------------------------------------------------------

    var pickupAddress: Address? = null
        set(value) {
            // Pickup changes redraw only outside local mode. In local mode the pickup address only
            // serves as a distance fallback, and drawForLocal reads it at draw time.
            field = value
            if (logisticsType != LogisticsType.LOCAL) {
                drawMap()
            }
        }

    var deliveryAddress: Address? = null
        set(value) {
            field = value
            drawMap()
        }

    /**
     * When true, the pickup marker is labelled as pickup and delivery, no delivery marker is drawn
     * and the camera zooms onto the pickup point.
     */
    var usePickupAddressForDelivery: Boolean = true
        set(value) {
            field = value
            drawMap()
        }

    // --------------------------------------------------------------------------------------------------------------------
    // LOCAL DELIVERY - NEARBY PROVIDERS
    // --------------------------------------------------------------------------------------------------------------------

    var shouldAutoSelectLocal: Boolean = false

    /**
     * Assigning a list always ends in a redraw. The list also drives the marker icons,
     * getProviderType and the lookups made for taps and selection.
     */
    var nearbyProviders: List<ResponseObjectNearbyProvider>? = null
        set(value) {
            field = value
            // Auto-selection runs only when nothing is selected yet or shouldAutoSelectLocal
            // forces it; a null list goes straight to the redraw. When the hub is not in the list,
            // or every provider is BEAUTY in the gestures case, provider is null, the selection is
            // cleared and the map just redraws.
            if (value != null && (selectedProviderId == null || shouldAutoSelectLocal)) {
                val userHubProvider = value.filter {
                    it.id == SessionPrefs.getUserHub()?.id
                }.firstOrNull()
                val firstNonBeautyProvider = field?.firstOrNull { it.businessType != BusinessType.BEAUTY }
                // With gestures enabled the first non-beauty provider is selected, otherwise the user's hub
                val provider = if (allGesturesEnabled) firstNonBeautyProvider else userHubProvider
                // Goes through the selectedProviderId setter, which notifies the listener and
                // redraws before the code below runs.
                selectedProviderId = provider?.id

                provider?.let {
                    // We need to update the local user position
                    // However we want to start the view with the same center map postion
                    dispatchCenterMapAnimated = false

                    // On a forced auto-select the camera stays where it is. Otherwise userPosition
                    // takes the provider's coordinates, which raises dispatchCenterMap and, with
                    // animation off, jumps the camera there.
                    if (shouldAutoSelectLocal.not()) {
                        userPosition = LatLng(it.latitude, it.longitude)
                    }

                    drawMap()
                    dispatchCenterMapAnimated = true
                    shouldAutoSelectLocal = false
                    // Returning skips the trailing drawMap because this branch has already drawn.
                    // Resetting shouldAutoSelectLocal means later lists only auto-select while
                    // nothing is selected.
                    return
                }
            }
            drawMap()
        }

    var userPosition: LatLng? = null
        set(value) {
            field = value
            // Every assignment, even of an unchanged value, schedules a recenter for the next
            // local draw and redraws at once.
            dispatchCenterMap = true
            drawMap()
        }

    /**
     * Provider ID selected by pressing the marker or by auto-selection
     */
    private var selectedProviderId: String? = null
        set(value) {
            // True only when the same non-null id is assigned again, which skips the notifications
            // and the redraw. Assigning null clears the selection without any redraw.
            val isRepeat = field == value && (value != null || field != null)
            field = value
            if (!isRepeat) value?.let {
                // If a location from the center button exists and the provider is found in the
                // list, the distance is measured from that location. The second block, whose
                // provider parameter is nullable, measures from the pickup address instead.
                ifNotNull(userUpdatedLocation,
                        nearbyProviders?.find { provider ->
                            provider.id == value
                        }, { latLng: LatLng, providerNearby: ResponseObjectNearbyProvider ->
                    val providerLatitude = providerNearby.latitude
                    val providerLongitude = providerNearby.longitude
                    calculateDistanceBetweenAddresses(latLng, LatLng(providerLatitude, providerLongitude)).let { distance ->
                        val name = providerNearby.name
                        val address = providerNearby.address
                        currentSelectedProviderNearby = providerNearby
                        listener?.onProviderDistanceUpdate(distance)
                        listener?.onProviderMarkerClickListener(it, distance, getProviderType(it), name, address)
                        listener?.onProviderMarkerLatLngClickListener(providerLatitude, providerLongitude, distance, getProviderType(it), name, address)
                    }
                }, { _, providerNearby: ResponseObjectNearbyProvider? ->
                    currentSelectedProviderNearby = providerNearby
                    providerNearby?.name to providerNearby?.address to (providerNearby?.latitude to providerNearby?.longitude).let { coords ->
                        ifNotNull(coords.first, coords.second, pickupAddress?.latitude, pickupAddress?.longitude, { providerLatitude, providerLongitude, pickupLatitude, pickupLongitude ->
                            val providerPos = LatLng(providerLatitude, providerLongitude)
                            val pickupPos = LatLng(pickupLatitude, pickupLongitude)
                            calculateDistanceBetweenAddresses(pickupPos, providerPos).let { distance ->
                                listener?.onProviderMarkerClickListener(it, distance, getProviderType(it), providerNearby?.name, providerNearby?.address)
                                listener?.onProviderMarkerLatLngClickListener(providerLatitude, providerLongitude, distance, getProviderType(it), providerNearby?.name, providerNearby?.address)
                                listener?.onProviderDistanceUpdate(distance)
                            }
                        }, { _, _, _, _ ->
                            listener?.onProviderMarkerClickListener(it, null, getProviderType(it), providerNearby?.name, providerNearby?.address)
                            // In this branch both marker callbacks get a null distance, and
                            // onProviderDistanceUpdate is not called because it only accepts a
                            // Float.
                            listener?.onProviderMarkerLatLngClickListener(providerNearby?.latitude, providerNearby?.longitude, null, getProviderType(it), providerNearby?.name, providerNearby?.address)
                        })
                    }
                })

                // Redraws so the newly selected provider's marker switches to its selected icon.
                drawMap()
            }
        }

    /**
     * Provider stored by the selectedProviderId setter; drawForLocal measures the distance to it
     * on each draw.
     */
    private var currentSelectedProviderNearby: ResponseObjectNearbyProvider? = null

    /**
     * In this class it is written only by the center-location button, and when present it is the
     * preferred origin for provider distances.
     */
    internal var userUpdatedLocation: LatLng? = null

    /**
     * Marker icons are built lazily on first use because they need the activity's resources; most
     * are only drawn in local mode.
     */
    private val drawableHubSelected by lazy {
        CompatUtils.bitmapDescriptorFromVector(activity, R.drawable.ic_hub_marker_selected)
    }

    private val drawableHubUnselected by lazy {
        CompatUtils.bitmapDescriptorFromVector(activity, R.drawable.ic_hub_marker_unselected)
    }

    private val drawableMapCenterPosition by lazy {
        CompatUtils.bitmapDescriptorFromResource(activity, R.drawable.ic_map_position)
    }

    private val drawableBeautyCenterSelected by lazy {
        CompatUtils.bitmapDescriptorFromResource(activity, R.drawable.ic_marker_beauty_selected_old)
    }

    private val drawableBeautyCenterUnselected by lazy {
        CompatUtils.bitmapDescriptorFromResource(activity, R.drawable.ic_marker_beauty_unselected_old)
    }

    private val drawableFitCenterSelected by lazy {
        CompatUtils.bitmapDescriptorFromVector(activity, R.drawable.ic_fit_marker_filled)
    }

    private val drawableFitCenterUnselected by lazy {
        CompatUtils.bitmapDescriptorFromVector(activity, R.drawable.ic_fit_marker_empty)
    }

    private val drawableRelaxCenterSelected by lazy {
        CompatUtils.bitmapDescriptorFromVector(activity, R.drawable.ic_marker_relax_selected)
    }

    private val drawableRelaxCenterUnselected by lazy {
        CompatUtils.bitmapDescriptorFromVector(activity, R.drawable.ic_marker_relax_unselected)
    }

    private val drawableWorksCenterSelected by lazy {
        CompatUtils.bitmapDescriptorFromVector(activity, R.drawable.ic_marker_works_selected)
    }

    private val drawableWorksCenterUnselected by lazy {
        CompatUtils.bitmapDescriptorFromVector(activity, R.drawable.ic_marker_works_unselected)
    }

    /**
     * Set by the center-location button and never reset in this class, so after the first tap
     * every local draw adds a marker at userPosition.
     */
    private var shouldDrawCenterPosition = false

    // --------------------------------------------------------------------------------------------------------------------
    // INIT
    // --------------------------------------------------------------------------------------------------------------------

    init {
        // Without a supplied fragment, a new one replaces whatever is in the container. commit is
        // asynchronous, so the map only becomes available when getMapAsync calls back.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()

            activity.supportFragmentManager
                    .beginTransaction()
                    .replace(resource_id, mapFragment!!)
                    .commit()
        }

        // All map setup waits for this callback. The final drawMap renders any state that was
        // assigned before the map existed.
        mapFragment?.getMapAsync {
            googleMap = it
            setInitialBounds()
            it.isMyLocationEnabled = false
            it.isTrafficEnabled = false
            it.isBuildingsEnabled = false
            it.isIndoorEnabled = false
            it.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style))
            // Any non-local type leaves every gesture off. That includes a null logisticsType,
            // which comes from a Builder where it was never set.
            it.uiSettings.setAllGesturesEnabled(logisticsType == LogisticsType.LOCAL && allGesturesEnabled)
            it.uiSettings.isMapToolbarEnabled = false

            if (logisticsType == LogisticsType.LOCAL) {
                // Each time the camera stops, including after recentering or a marker tap, the
                // listener is asked for providers around the camera target. A list assigned back
                // to nearbyProviders then redraws the markers.
                it.setOnCameraIdleListener {
                    listener?.requestNearbyProvidersByLatitudeLongitude(it.cameraPosition.target.latitude, it.cameraPosition.target.longitude)
                }

                // Provider markers carry the provider id as their snippet. Markers without one,
                // such as the position marker, return true, which suppresses the map's default
                // camera move and info window.
                it.setOnMarkerClickListener { marker ->
                    val snippet = marker.snippet ?: return@setOnMarkerClickListener true
                    // Tapping the marker that is already selected skips both the reselection and
                    // the onMarkerClicked callback.
                    if (selectedProviderId != snippet) {
                        selectedProviderId = snippet
                        onMarkerClickedPerform(snippet)
                    }
                    // Returning false lets the map apply its default marker behaviour and centre
                    // on the marker, which in turn fires the camera idle listener.
                    return@setOnMarkerClickListener false
                }
            }

            // The button is wired for every logistics type, but recentering and the position
            // marker are only drawn in local mode.
            btnCenterLocation?.setOnClickListener {
                AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.NAVIGATION_CLICK_MAP_MYPOSITION))
                // The order matters: shouldDrawCenterPosition must be true before the userPosition
                // setter redraws, and userUpdatedLocation is only stored after that redraw.
                listener?.requestLocationUpdate {
                    shouldDrawCenterPosition = true
                    userPosition = it
                    userUpdatedLocation = it
                }
            }

            drawMap()
        }
    }

    /**
     * Resolves the tapped id to its provider and passes it to onMarkerClicked. Nothing happens
     * without a provider list, or when getIdPosition returns -1.
     */
    private fun onMarkerClickedPerform(snippetId: String) {
        nearbyProviders?.let { providers ->
            selectedProviderId?.let {
                providers.getIdPosition(snippetId).let { pos ->
                    if (pos != -1) {
                        val provider = providers[pos]
                        listener?.onMarkerClicked(provider)
                    }
                }
            }
        }
    }

    /**
     * Starts the camera over the session country's bounds with 100 px padding. Any exception, such
     * as newLatLngBounds running before the map view has a size, leaves the camera unchanged.
     */
    private fun setInitialBounds() {
        try {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(Utils.countryLatLngBoundsFromCountryCode(SessionPrefs.countryCode), 100))
        } catch (ex: Exception) {
        }
    }

    /**
     * Each assignment already redraws through its setter; this closing drawMap runs once both
     * addresses are in place.
     */
    fun updateAddresses(pickupAddress: Address, deliveryAddress: Address) {
        this.pickupAddress = pickupAddress
        this.deliveryAddress = deliveryAddress
        drawMap()
    }

    fun updatePickupAddress(pickupAddress: Address?) {
        this.pickupAddress = pickupAddress
        drawMap()
    }

    fun updateDeliveryAddress(deliveryAddress: Address?) {
        this.deliveryAddress = deliveryAddress
        drawMap()
    }

    /**
     * Returns the business type of the first provider with this id. It returns null when there is
     * no list, no match or no type.
     */
    fun getProviderType(providerId: String): BusinessType? {
        return this.nearbyProviders?.let {
            it.firstOrNull { it.id == providerId }?.businessType
        }
    }

    /**
     * Clearing first means each draw rebuilds every marker from the current state, so a point
     * added by drawBeautyPoint disappears too. A null logisticsType takes the pickup/delivery
     * path.
     */
    private fun drawMap() {
        googleMap?.clear()
        if (this.logisticsType == LogisticsType.LOCAL) drawForLocal()
        else drawForPickupDelivery()
    }

    /**
     * The distance report, recentering and position marker all need userPosition, but the provider
     * markers are drawn without it.
     */
    private fun drawForLocal() {
        googleMap?.let { gMap ->
            userPosition?.let { location ->
                currentSelectedProviderNearby?.let {
                    // Example: auto-selection sets userPosition to this provider's own
                    // coordinates, so the distance comes out as 0F. The pickup-based distance then
                    // replaces it when the pickup address has coordinates.
                    val userSelectedPos = LatLng(it.latitude, it.longitude)
                    var distance = calculateDistanceBetweenAddresses(location, userSelectedPos)
                    // Fall back to the distance from the pickup address
                    if (distance == 0F) {
                        pickupAddress?.let {
                            ifNotNull(it.latitude, it.longitude, { latitude, longitude ->
                                calculateDistanceBetweenAddresses(LatLng(latitude, longitude), userSelectedPos).let { distanceFromPickup ->
                                    distance = distanceFromPickup
                                }
                            })
                        }
                    }
                    // Reported on every local draw that has a selected provider, so listeners can
                    // get repeated identical updates.
                    listener?.onProviderDistanceUpdate(distance)
                }

                // The flag is consumed before moving, so redraws from later setters don't recenter
                // again.
                if (dispatchCenterMap) {
                    dispatchCenterMap = false

                    if (dispatchCenterMapAnimated)
                        gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 16F))
                    else
                        gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16F))
                }

                if (shouldDrawCenterPosition) {
                    gMap.addMarker(MarkerOptions().position(location)
                            .icon(drawableMapCenterPosition)
                            .draggable(false))
                }
            }

            try {
                nearbyProviders?.forEach {
                    val isSelected = selectedProviderId == it.id
                    // The snippet holds the provider id that the marker click listener reads back.
                    gMap.addMarker(MarkerOptions().position(LatLng(it.latitude, it.longitude))
                            .snippet(it.id)
                            .icon(
                                    when (it.businessType ?: BusinessType.LAUNDRY) {
                                        // A null businessType is drawn with the LAUNDRY hub icons.
                                        // Only the marker whose id equals selectedProviderId gets
                                        // the selected icon.
                                        BusinessType.LAUNDRY -> if (isSelected) drawableHubSelected else drawableHubUnselected
                                        BusinessType.BEAUTY -> if (isSelected) drawableBeautyCenterSelected else drawableBeautyCenterUnselected
                                        BusinessType.FIT -> if (isSelected) drawableFitCenterSelected else drawableFitCenterUnselected
                                        BusinessType.RELAX -> if (isSelected) drawableRelaxCenterSelected else drawableRelaxCenterUnselected
                                        BusinessType.WORKS -> if (isSelected) drawableWorksCenterSelected else drawableWorksCenterUnselected
                                    }
                            )
                            .draggable(false))
                }
            } catch (ex: Exception) {
                // A failure while adding markers is reported to the injected error tracker and
                // stops the remaining markers for this draw.
                val errorTracker: ErrorTrackerComponent by inject()
                errorTracker.trackError(ex)
            }
        }
    }

    /**
     * Draws up to two labelled address markers and positions the camera for them. An address is
     * skipped unless it and both of its coordinates are non-null.
     */
    private fun drawForPickupDelivery() {
        val contextContainer: ContextContainer by inject()
        googleMap?.let { gMap ->
            var pickupLatLan: LatLng? = null
            var deliveryLatLan: LatLng? = null

            ifNotNull(pickupAddress, pickupAddress?.latitude, pickupAddress?.longitude, { pickupAddress, latitude, longitude ->
                val location = LatLng(latitude, longitude)
                // The pickup label reads pickup and delivery when one address serves both
                // purposes.
                val label = if (usePickupAddressForDelivery.not()) activity.getString(R.string.pickup) else activity.getString(R.string.pickup_and_delivery)
                val bitmap = CompatUtils.markerIconWithTitle(contextContainer.context, label)
                gMap.addMarker(MarkerOptions().position(location)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .draggable(false))?.showInfoWindow()
                pickupLatLan = location
            })

            // A separate delivery marker is only drawn when delivery does not reuse the pickup
            // address.
            if (!usePickupAddressForDelivery) {
                ifNotNull(deliveryAddress, deliveryAddress?.latitude, deliveryAddress?.longitude, { deliveryAddress, latitude, longitude ->
                    val location = LatLng(latitude, longitude)
                    val bitmap = CompatUtils.markerIconWithTitle(contextContainer.context, activity.getString(R.string.delivery))
                    gMap.addMarker(MarkerOptions().position(location)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .draggable(false))?.let {
                        it.showInfoWindow()
                    }
                    deliveryLatLan = location
                })
            }

            // With a separate delivery and both points known, the camera fits both with 200 px
            // padding. With a shared address it zooms to pickup at 16. With a separate delivery
            // and only one point, it zooms to delivery if that exists and leaves the camera alone
            // if only pickup exists.
            if (!usePickupAddressForDelivery && deliveryLatLan != null && pickupLatLan != null) {
                gMap.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.Builder().include(pickupLatLan!!).include(deliveryLatLan!!).build(), 200),
                        object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                                // After the fit, the camera scrolls 150 px up so the markers sit
                                // lower on screen. A cancelled animation skips this shift.
                                gMap.animateCamera(CameraUpdateFactory.scrollBy(0F, -150F))
                            }

                            override fun onCancel() {

                            }
                        })
            } else if (usePickupAddressForDelivery) {
                pickupLatLan?.let {
                    gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 16F))
                }
            } else {
                deliveryLatLan?.let {
                    gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 16F))
                }
            }
        }
    }

    /**
     * Callbacks from the helper to its host. Methods with empty defaults are optional, while
     * distance updates, provider requests and location requests must be implemented.
     */
    interface Listener {

        fun onMarkerClicked(provider: ResponseObjectNearbyProvider) {}

        fun onProviderDistanceUpdate(distance: Float)

        fun onProviderMarkerClickListener(providerId: String, distance: Float?, businessType: BusinessType?, name: String?, address: String?) {}

        fun onProviderMarkerLatLngClickListener(latitude: Double?, longitude: Double?, distance: Float?, businessType: BusinessType?, name: String?, address: String?) {}

        fun requestNearbyProvidersByLatitudeLongitude(latitude: Double, longitude: Double)

        /**
         * The host answers by invoking the callback with a location; the helper then recenters on
         * it and marks that position.
         */
        fun requestLocationUpdate(listener: (LatLng) -> Unit)
    }

    // --------------------------------------------------------------------------------------------------------------------
    // AUXILIAR
    // --------------------------------------------------------------------------------------------------------------------

    fun drawBeautyPoint(latitude: Double, longitude: Double) {
        // Adds one beauty marker and jumps to zoom 15 without clearing the map, so the next
        // drawMap removes it.
        googleMap?.let {
            it.addMarker(
                    MarkerOptions().position(LatLng(latitude, longitude))
                            .icon(drawableBeautyCenterUnselected)
                            .draggable(false))
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15F))
        }
    }

    companion object {
        /**
         * Straight-line distance in meters from Location.distanceTo. Identical points give 0F,
         * which drawForLocal takes as the cue to measure from pickup instead.
         */
        fun calculateDistanceBetweenAddresses(userLocation: LatLng, providerLocation: LatLng): Float {
            val userPickup = Location("").apply {
                latitude = userLocation.latitude
                longitude = userLocation.longitude
            }

            return Location("").let {
                it.latitude = providerLocation.latitude
                it.longitude = providerLocation.longitude
                userPickup.distanceTo(it)
            }
        }
    }

    /**
     * Collects optional settings for the private constructor; only the activity and the container
     * id are required.
     */
    class Builder(val activity: AppCompatActivity, private val map_resource_id: Int) {
        private var mapFragment: SupportMapFragment? = null
        private var allGesturesEnabled = false
        /**
         * Stays null unless setLogisticType is called. build passes that null on instead of the
         * constructor's PICKUP_DELIVERY default.
         */
        private var logisticsType: LogisticsType? = null
        private var btnCenterLocation: View? = null
        /**
         * This Listener receives every callback the helper makes, not only location requests.
         */
        private var requestLocationUpdateListener: Listener? = null

        fun setAllGesturesEnabled(gesturesEnabled: Boolean): Builder {
            this.allGesturesEnabled = gesturesEnabled
            return this
        }

        fun setLogisticType(logisticsType: LogisticsType): Builder {
            this.logisticsType = logisticsType
            return this
        }

        fun setButtonCenterLocation(view: View): Builder {
            this.btnCenterLocation = view
            return this
        }

        fun setRequestLocationUpdateListener(requestLocationUpdateListener: Listener): Builder {
            this.requestLocationUpdateListener = requestLocationUpdateListener
            return this
        }

        fun setMapFragment(mapFragment: SupportMapFragment): Builder {
            this.mapFragment = mapFragment
            return this
        }

        /**
         * A supplied fragment is reused; otherwise the helper creates one in map_resource_id.
         */
        fun build() = MapFragmentHelper(activity, map_resource_id, allGesturesEnabled, logisticsType, btnCenterLocation, requestLocationUpdateListener, mapFragment)
    }
}
