/*
 * Drives a map-based screen for picking a hub (a provider) near a location. Map, search and
 * current-location button inputs go to a Koin-scoped view model. Its view states come back through
 * a scoped renderer, and its one-off view events come back through handleViewEvent. Geolocation
 * passes from a location-settings check and a fine-location permission request to a single
 * location fix, which is handed to the view model. Subclasses supply the primary-button action for
 * a provider and the "vertical not available" message. The location client and the pending
 * callback are shared between the fix request and onDestroy.
 */
package com.melnemex.feature.selecthub.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Address
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.resources.R as CoreR
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.selecthub.R
import com.melnemex.feature.selecthub.presentation.SelectHubViewModel.ViewEvents
import com.melnemex.feature.selecthub.presentation.map.SelectHubMapFragment
import com.melnemex.feature.selecthub.presentation.section.search.SearchSection
import com.melnemex.generic.framework.extension.addFragment
import com.melnemex.generic.framework.extension.isAccessFineLocationEnabled
import com.melnemex.generic.framework.extension.isLocationEnabled
import com.melnemex.generic.util.KLog
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_activity.JeffViewModelExtActivity

import kotlin.LazyThreadSafetyMode

/**
 * Generic over the view-state type so each subclass can use its own state, while the view model
 * and the renderer are both resolved for that same VS from the activity's Koin lifecycle scope.
 */
abstract class SelectHubActivity<VS : SelectHubViewState> :
    JeffViewModelExtActivity<VS, ViewEvents, SelectHubViewModel<VS>>(),
    SelectHubBaseRender.Callbacks {

    companion object {
        /**
         * Boolean intent extra; when it is true, onCreate asks the view model to request the
         * location permission as soon as the screen opens.
         */
        const val EXTRA_REQUEST_GEOLOCATION_PERMISSION = "EXTRA_REQUEST_GEOLOCATION_PERMISSION"
        /**
         * 15 * 1000 gives 15000 meters as a Long, passed to the view model as the starting search
         * radius.
         */
        const val INITIAL_RADIO_IN_METERS = 15 * 1000.toLong() // 15km initial radio
    }

    /*
     * Fields
     */
    @Deprecated("This is temporary until I know a better way to do it")
    private var lastAddress: Address? = null
    /**
     * Created on the first location fix and then reused; stays null if no fix was ever requested.
     */
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * The callback of the current or last fix request; non-null means it may still be registered
     * and must be removed before a new request or at destroy.
     */
    private var locationCallback: LocationCallback? = null

    /*
     * UI
     */
    internal lateinit var searchSection: SearchSection // Search section
    lateinit var toolbar: Toolbar // Toolbar

    /*
     * ViewModel
     */
    override val viewModel: SelectHubViewModel<VS> by lazy(mode = LazyThreadSafetyMode.NONE) {
        // Resolved on first access; the country code and user id are read from SessionPrefs at
        // that moment, not at construction.
        lifecycleScope.getViewModel<SelectHubViewModel<VS>>(this) {
            // Params carries the country code, the 15 km initial radius and the user id, in that
            // order.
            parametersOf(
                SelectHubViewModel.Params(SessionPrefs.countryCode, INITIAL_RADIO_IN_METERS, SessionPrefs.getUserId())
            )
        }
    }

    /*
     * Renderer
     */
    private val renderer: SelectHubBaseRender<VS> by lazy(LazyThreadSafetyMode.NONE) {
        // Taken from the same lifecycle scope as the view model; layoutResId reads its layoutRes,
        // so the renderer is resolved as soon as the layout id is needed.
        lifecycleScope.get<SelectHubBaseRender<VS>>()
    }

    /*
     * Map
     */
    internal val mapFragment: SelectHubMapFragment = SelectHubMapFragment.newInstance()

    /*
     * Permissions
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            when {
                // Granted: a fix is requested and the view model is told the permission was
                // resolved as enabled.
                isGranted -> requestGeolocation()
                // The rationale check exists only from API 23. It is true when the user denied
                // without choosing not to be asked again, so a dialog explains and offers to ask
                // again. Otherwise, and below API 23, the denial is final and the disabled path
                // runs.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> showRationaleForGeolocation()
                else -> onGeolocationDisabledPerform()
            }
        }

    /*
     * Activity overrides
     */
    override val layoutResId: Int by lazy { renderer.layoutRes }

    /**
     * Activity overrides
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map listener registered here later wires the current-location button, so the map
        // must be set up before any geolocation flow can start.
        initMap() // Init map
        initSearchSection() // Init search section
        // The extra defaults to false, so the permission prompt appears on open only when the
        // caller asks for it.
        if (intent.getBooleanExtra(EXTRA_REQUEST_GEOLOCATION_PERMISSION, false)) {
            viewModel.onRequestGeolocationSystemPermissions()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the button icon on every resume, because the user may have changed location
        // settings or permission while away, for example in the settings screen opened from the
        // dialog.
        viewModel.onChangeFabCurrentGeolocationImagePerform(isLocationEnabled(), isAccessFineLocationEnabled())
    }

    override fun onBackPressed() {
        // The view model is notified before super.onBackPressed runs, which may finish the
        // activity.
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Removes a still-pending fix so its callback cannot reach the view model after destroy;
        // reset to null so nothing is removed twice.
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        locationCallback = null
        super.onDestroy()
    }

    /**
     * Base methods
     */
    override fun setupUI() {
        // Init toolbar
        toolbar = findViewById(R.id.tbSelectHub)
        // Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(null)
        // Routing the up arrow through onBackPressed means the view model also hears about it.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Setup renderer (every part of UI that is rendered differently depending of vertical)
        renderer.setup(this, this)
    }

    override fun renderViewState(viewState: VS) {
        renderer.renderViewState(viewState) // Render view states
    }

    override fun handleViewEvent(viewEvent: ViewEvents) {
        // The .exhaustive call turns the when into an expression, so a new ViewEvents subtype
        // fails to compile until it is handled here.
        when (viewEvent) {
            is ViewEvents.AddressNotFound -> KLog.d("ERROR: Address'${viewEvent.input}' not found")
            is ViewEvents.NearbyProvidersNotFound -> showVerticalNotAvailable()
            is ViewEvents.OnChangeFabCurrentGeolocationImage -> changeFabCurrentGeolocationImage(viewEvent.geolocationEnabled)

            is ViewEvents.OnProviderSelected -> onProviderSelected(viewEvent.currentLocation, viewEvent.provider)
            is ViewEvents.OnPrimaryButtonClicked -> onPrimaryButtonClicked(viewEvent.provider)

            // MoveToCurrentLocation starts the settings and permission check in
            // moveToCurrentLocation.
            ViewEvents.MoveToCurrentLocation -> moveToCurrentLocation()
            ViewEvents.OnRequestGeolocationSystemPermissions -> onRequestGeolocationSystemPermissions()
            ViewEvents.MapsApiKeyNotFilled -> KLog.d("MapsApiKey not filled")
            ViewEvents.ShowLoading -> searchSection.autoCompleteSearchDelegate.showProgressDialog()
            ViewEvents.HideLoading -> searchSection.autoCompleteSearchDelegate.hideProgressDialog()
        }.exhaustive
    }

    /**
     * Map
     */
    private fun initMap() {
        // Init maps
        mapFragment.init(object : SelectHubMapFragment.Listener {
            override fun onMapInitialized() {
                // The button listener is attached only here, so taps before the map is ready do
                // nothing.
                viewModel.onMapInitialized(isAccessFineLocationEnabled())
                initCurrentLocationFab() // Init current location fab
            }

            override fun onMarkerClicked(providerId: String) {
                viewModel.onMarkerClicked(providerId)
            }
        }, renderer)
        // Add map to its layout
        addFragment(frameLayoutId = R.id.flMap, fragment = mapFragment)
    }

    /**
     * Search
     */
    private fun initSearchSection() {
        // Each search callback is forwarded unchanged to the matching view model method.
        searchSection = SearchSection(
            activity = this,
            containerView = findViewById(R.id.clSearch),
            listener = object : SearchSection.Listener {
                override fun onAddressSelected(input: String) = viewModel.onAddressSelected(input)
                override fun onSearchQuery(input: String) = viewModel.onSearchQuery(input)
                override fun onOpenSearchClicked() = viewModel.onOpenSearchClicked()
                override fun onCloseSearchClicked() = viewModel.onCloseSearchClicked()
            }
        )
    }

    /**
     * Fab (Float action button to move to the current location)
     */
    private fun initCurrentLocationFab() {
        findViewById<FloatingActionButton>(R.id.fabCurrentLocation).setOnClickListener { viewModel.moveToCurrentLocation() }
    }

    /**
     * Listeners
     */
    private fun onProviderSelected(currentLocation: LatLng?, provider: FullProvider) {
        // Show center info, with the current location when geolocation is allowed
        when {
            // With permission granted but no known current location, no call is made and no center
            // info is shown.
            isAccessFineLocationEnabled() -> currentLocation?.let {
                viewModel.onSeeCenterInfoWithGeolocationEnabled(
                    customerLatitude = it.latitude,
                    customerLongitude = it.longitude,
                    hubLatitude = provider.latitude,
                    hubLongitude = provider.longitude,
                    hubCode = provider.code,
                    hubName = provider.name
                )
            }
            else -> viewModel.onSeeCenterInfoWithGeolocationDisabled(
                hubLatitude = provider.latitude,
                hubLongitude = provider.longitude,
                hubCode = provider.code,
                hubName = provider.name
            )
        }
    }

    /**
     * Each subclass decides what the primary action does for the chosen provider.
     */
    abstract fun onPrimaryButtonClicked(provider: FullProvider)

    private fun moveToCurrentLocation() {
        // Check if geolocation is enabled or disabled
        viewModel.onChangeFabCurrentGeolocationImagePerform(isLocationEnabled(), isAccessFineLocationEnabled())
        // Location off: the icon is disabled and a dialog leads to settings. Location on without
        // permission: a permission request through the view model. Location on with permission: a
        // fix is requested at once.
        when {
            isLocationEnabled() -> when {
                isAccessFineLocationEnabled() -> onGeolocationPerform()
                else -> viewModel.onRequestGeolocationSystemPermissions()
            }
            else -> {
                viewModel.onChangeFabCurrentGeolocationImage(geolocationEnabled = false)
                showEnableGeolocationDialogToShowAppSettings() // Show dialog to navigate to location settings
            }
        }
    }

    /**
     * The user's answer arrives in the requestPermission callback declared above.
     */
    private fun onRequestGeolocationSystemPermissions() = requestPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Geolocation
     */
    @SuppressLint("MissingPermission") // Error suppressed that's validated in the code to continue the flow
    private fun requestGeolocation() {
        // The fix is requested first; then the icon is updated, and the view model records the
        // granted permission and tracks it.
        onGeolocationPerform()
        viewModel.onChangeFabCurrentGeolocationImage(geolocationEnabled = true)
        viewModel.onGeolocationPermissionsResolved(geolocationEnabled = true)
        viewModel.onTrackGeolocationGranted()
    }

    @SuppressLint("MissingPermission") // Error suppressed that's validated in the code to continue the flow
    private fun onGeolocationPerform() {
        // Asks for a single high-accuracy fix, delivered on the main thread. setNumUpdates(1) ends
        // the updates after the first result; a still pending earlier request is removed first,
        // and any pending one at destroy. One client is reused across calls.
        val client = locationClient ?: FusedLocationProviderClient(this).also { locationClient = it }
        locationCallback?.let { client.removeLocationUpdates(it) }
        val callback = object : LocationCallback() {
                // A null result or a missing lastLocation is ignored, so the view model only ever
                // gets a real coordinate.
                override fun onLocationResult(result: LocationResult?) {
                    result?.lastLocation?.let {
                        viewModel.onLocationChanged(LatLng(it.latitude, it.longitude))
                    }
                }
            }
        locationCallback = callback
        client.requestLocationUpdates(
            LocationRequest.create()
                .setNumUpdates(1)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY),
            callback, Looper.getMainLooper()
        )
    }

    /**
     * Mirrors requestGeolocation with false, except that no fix is requested.
     */
    private fun onGeolocationDisabledPerform() {
        viewModel.onChangeFabCurrentGeolocationImage(geolocationEnabled = false)
        viewModel.onGeolocationPermissionsResolved(geolocationEnabled = false)
        viewModel.onTrackGeolocationDenied()
    }

    /**
     * Dialog
     */

    private fun showEnableGeolocationDialogToShowAppSettings() {
        // The primary action opens the system location settings. On return, onResume refreshes the
        // button icon.
        CustomizableAlertDialog.Builder(this)
            .drawable(CoreR.drawable.ill_location_disabled)
            .title(CoreR.string.locationAlert_title)
            .description(CoreR.string.location_disabled_dialog_body)
            .primaryText(CoreR.string.allow)
            .onPrimary { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
            .buildAndShow()
    }

    private fun showRationaleForGeolocation() {
        // The primary action launches the same permission request again, whose answer comes back
        // to the requestPermission callback.
        CustomizableAlertDialog.Builder(this)
            .drawable(CoreR.drawable.ill_location_disabled)
            .title(CoreR.string.locationAlert_title)
            .description(CoreR.string.location_disabled_dialog_body)
            .primaryText(CoreR.string.allow)
            .onPrimary { requestPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION) }
            .secondaryText(CoreR.string.cancel)
            .buildAndShow()
    }

    /**
     * Fab Map
     */
    private fun changeFabCurrentGeolocationImage(geolocationEnabled: Boolean) {
        // The enabled or disabled arrow icon shows whether a current-location move is possible.
        if (geolocationEnabled) {
            findViewById<FloatingActionButton>(R.id.fabCurrentLocation)
                .setImageResource(R.drawable.ic_arrow_geolocation)
        } else {
            findViewById<FloatingActionButton>(R.id.fabCurrentLocation)
                .setImageResource(R.drawable.ic_arrow_geolocation_disabled)
        }
    }

    /**
     * SelectHubBaseRender
     */
    override fun onPrimaryButtonClicked() = viewModel.onPrimaryButtonClicked()
    /**
     * Shown when the view model reports no nearby providers; each subclass supplies its own
     * message.
     */
    abstract fun showVerticalNotAvailable()
    /**
     * Sets the title on the toolbar found by id; the title was cleared on the support action bar
     * in setupUI.
     */
    fun setTitle(title: String) = findViewById<Toolbar>(R.id.tbSelectHub).setTitle(title)

}
