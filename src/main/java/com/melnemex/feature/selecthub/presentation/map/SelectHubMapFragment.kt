/*
 * Hosts the provider-selection map. init waits for the map to load asynchronously, then configures
 * gestures, style and clustering, and then signals the listener. Every map access is null-guarded,
 * so updateContent and setBottomPadding do nothing to the map until that has finished.
 * updateContent rebuilds all cluster items with their selection flags, decides whether the camera
 * should move, and redraws the user-location marker. Each camera move records its target as either
 * a single point or bounds, so setBottomPadding can re-aim the camera after the padding changes.
 */
package com.melnemex.feature.selecthub.presentation.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.feature.selecthub.R
import com.melnemex.feature.selecthub.domain.FullProviderClusterItem
import com.melnemex.feature.selecthub.domain.clusterItem
import com.melnemex.generic.framework.extension.dpToPx
import kotlin.math.roundToInt

class SelectHubMapFragment : SupportMapFragment(), ResourceToBitmapDescriptorExtension {
    private var map: GoogleMap? = null
    private var clusterManager: ClusterManager<FullProviderClusterItem>? = null
    /**
     * Holds the single user-position marker, which is removed and recreated on every updateContent
     * call.
     */
    private var userLocationMarker: Marker? = null

    /**
     * This and selectedProvider keep the previous updateContent arguments, which the next call
     * compares against to decide whether the camera moves.
     */
    private var providers: List<FullProvider> = emptyList()
    private var selectedProvider: FullProvider? = null
    private var selectedLocation: LatLng? = null
    /**
     * This and currentLatLngBounds hold the last camera target. At most one of them is non-null,
     * because each moveCamera overload sets one and clears the other.
     */
    private var currentLatLng: LatLng? = null
    private var currentLatLngBounds: LatLngBounds? = null

    /**
     * Built lazily because requireContext needs an attached fragment; it is first used when a user
     * location is shown.
     */
    private val drawableMapCenterPosition by lazy {
        resourceToBitmapDescriptor(
            resourceId = R.drawable.ic_marker_location,
            context = requireContext(),
        )
    }

    fun init(
        listener: Listener,
        clusterConfig: ClusterConfig,
    ) {
        // Setup runs in the map-ready callback. The cluster manager is in place before
        // onMapInitialized fires, so the listener can push content straight away.
        getMapAsync {
            map = it
            setupUiSettings(it)
            setupStyle(it)
            setupClusterManager(it, listener, clusterConfig)

            listener.onMapInitialized()
        }
    }

    private fun setupUiSettings(googleMap: GoogleMap) {
        googleMap.uiSettings.apply {
            isMapToolbarEnabled = false
            isZoomControlsEnabled = false
            isTiltGesturesEnabled = false
            isIndoorLevelPickerEnabled = false
            setAllGesturesEnabled(true)
        }
    }

    private fun setupStyle(googleMap: GoogleMap) {
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireContext(),
                R.raw.map_style,
            ),
        )
    }

    private fun setupClusterManager(
        googleMap: GoogleMap,
        listener: Listener,
        clusterConfig: ClusterConfig,
    ) {
        // The renderer decides each marker's icon, and the manager is registered as the
        // camera-idle and marker-click listener so it re-clusters after camera moves and receives
        // taps.
        clusterManager = ClusterManager<FullProviderClusterItem>(requireContext(), googleMap)
        clusterManager?.renderer =
            FullProviderClusterRenderer(
                context = requireContext(),
                map = googleMap,
                clusterManager = clusterManager!!,
                clusterConfig = clusterConfig,
            )
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        clusterManager?.setOnClusterItemClickListener { item ->
            listener.onMarkerClicked(item.providerId)
            // Returning true consumes the tap, so the map's default marker behaviour, such as
            // centring and showing an info window, does not run.
            return@setOnClusterItemClickListener true
        }
    }

    fun updateContent(
        providers: List<FullProvider>,
        selectedProvider: FullProvider? = null,
        selectedLocation: LatLng? = null,
        userLocation: LatLng? = null,
    ) {
        // Lists and providers are compared with equals. For example, if the list and selection are
        // unchanged and selectedLocation is null, the camera stays put, but the markers are still
        // rebuilt.
        val shouldMoveCamera =
            this.providers != providers ||
                this.selectedProvider != selectedProvider ||
                selectedLocation != null

        this.providers = providers
        // All items are cleared and re-added on every call. Only the item whose providerId matches
        // the selected provider's id is flagged, so only that marker gets the selected icon.
        updateMarkers(providers.map { it.clusterItem().apply { isSelected = providerId == selectedProvider?.id } })
        if (shouldMoveCamera) {
            // A selection plus a user location gives bounds covering both points, and a selection
            // alone zooms to it. Otherwise the bounds cover every provider plus selectedLocation,
            // and when there are no providers and no selectedLocation nothing moves.
            when {
                selectedProvider != null && userLocation != null ->
                    moveCamera(
                        listOf(
                            LatLng(selectedProvider.latitude, selectedProvider.longitude),
                            userLocation,
                        ),
                    )

                selectedProvider != null ->
                    moveCamera(
                        LatLng(selectedProvider.latitude, selectedProvider.longitude),
                    )

                else ->
                    moveCamera(
                        providers
                            .map { LatLng(it.latitude, it.longitude) }
                            .toMutableList()
                            .apply {
                                selectedLocation?.let { add(it) }
                            },
                    )
            }
        }
        // Stored after the comparison so the next call compares against this one.
        this.selectedProvider = selectedProvider

        // The old marker is removed first so that at most one user marker exists; a null
        // userLocation only clears it.
        userLocationMarker?.remove()
        userLocationMarker =
            userLocation?.let { latLng ->
                map?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .anchor(.5f, .5f)
                        .icon(drawableMapCenterPosition)
                        .draggable(false),
                )
            }

        this.selectedLocation = selectedLocation
    }

    private fun updateMarkers(providers: List<FullProviderClusterItem>) {
        clusterManager?.clearItems()
        clusterManager?.addItems(providers)
        // Forces re-clustering and a redraw now instead of waiting for the next camera-idle event.
        clusterManager?.cluster()
    }

    /**
     * Adds 16 dp at the left, right and bottom, plus the given pixels at the bottom. For example,
     * 200 gives a bottom padding of 16 dp in px plus 200. The last camera move is then repeated so
     * the target fits the new visible area.
     */
    fun setBottomPadding(pixels: Int) {
        val paddingHorizontal = requireContext().dpToPx(16)
        map?.setPadding(
            /* left = */
            paddingHorizontal,
            /* top = */
            0,
            /* right = */
            paddingHorizontal,
            /* bottom = */
            paddingHorizontal + pixels,
        )
        moveCameraToCurrentLatLng()
    }

    /**
     * Does nothing if no camera move has happened yet.
     */
    private fun moveCameraToCurrentLatLng() {
        currentLatLng?.let { moveCamera(it) }
        currentLatLngBounds?.let { moveCamera(it) }
    }

    /**
     * Folds every point into one bounds builder. An empty list returns early because
     * LatLngBounds.Builder cannot build from no points.
     */
    private fun moveCamera(latLngList: List<LatLng>) {
        moveCamera(
            latLngList
                .fold(LatLngBounds.Builder()) { builder, latLng ->
                    builder.include(latLng)
                }.takeIf { latLngList.isNotEmpty() }
                ?.build() ?: return,
        )
    }

    /**
     * Records the point and clears any bounds so that a later padding change repeats this move at
     * ZOOM_DEFAULT.
     */
    private fun moveCamera(latLng: LatLng) {
        currentLatLng = latLng
        currentLatLngBounds = null

        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_DEFAULT),
        )
    }

    /**
     * Fits the bounds inside the padded view, leaving map_marker_margin around them so markers at
     * the edges stay visible.
     */
    private fun moveCamera(latLngBounds: LatLngBounds) {
        currentLatLng = null
        currentLatLngBounds = latLngBounds

        map?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                latLngBounds,
                resources.getDimension(R.dimen.map_marker_margin).roundToInt(),
            ),
        )
    }

    /**
     * onMapInitialized fires once init's setup completes, and onMarkerClicked receives the tapped
     * item's providerId.
     */
    interface Listener {
        fun onMapInitialized()

        fun onMarkerClicked(providerId: String)
    }

    companion object {
        fun newInstance() = SelectHubMapFragment()

        private const val ZOOM_DEFAULT = 15f
    }
}
