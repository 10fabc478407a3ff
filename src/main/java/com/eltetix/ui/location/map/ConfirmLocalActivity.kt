package com.eltetix.ui.location.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.data.mapper.AddressMapper
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.addClearFlags
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.initTb
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.network.Resource
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.managers.PlacesAutoCompleteHelper
import com.eltetix.ui.location.address.ConfirmProviderDialog
import com.eltetix.ui.location.address.GeolocationProviderNotFoundDialog
import com.eltetix.utils.MapFragmentHelper
import com.eltetix.utils.extensions.ifIsNotNull
import com.eltetix.utils.extensions.safetyShow
import com.eltetix.viewmodels.AddressViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Map screen for choosing a provider near a point. Nearby providers are loaded for a location, and
 * a marker click fills the provider details panel and wires the confirm button. Confirming sends
 * the provider back to the caller, but only when the screen was started for a result. Hilt
 * supplies the view model. Camera moves and the continue button's state both go through
 * handleLatitudeLongitude and onAvailabilityUpdate.
 */
@AndroidEntryPoint
class ConfirmLocalActivity : Hilt_ConfirmLocalActivity(), AddressMapper {

    /**
     * View model scoped to this activity. Its LiveData results are observed with the activity as
     * lifecycle owner, so those observers end when the activity is destroyed.
     */
    private val viewModel: AddressViewModel by viewModels()

    /**
     * Stays true until onAvailabilityUpdate first moves the camera. That first move zooms to level
     * 15; every later move only pans and keeps whatever zoom the user set.
     */
    private var isFirstMarker = true
    /**
     * Read from EXTRA_IS_FOR_RESULT in onCreate. confirmedLocalProvider only sets a result and
     * finishes when this is true; otherwise confirming a provider does nothing.
     */
    private var isForResult = false
    private lateinit var mapHelperLocal: MapFragmentHelper
    /**
     * Built in setupAutoCompletePlacesCustomized once the map is prepared, and held here so the
     * helper and its listener stay referenced for the life of the screen.
     */
    private var placesAutocompleteHelper: PlacesAutoCompleteHelper? = null
    /**
     * Listener waiting for a location while the permission prompt is open. It is set when
     * requestLocationUpdate finds no permission. onRequestPermissionsResult takes and clears it,
     * and the rationale dialog's cancel button also clears it.
     */
    private var onRequestLocationUpdateCallback: ((LatLng) -> Unit)? = null
    /**
     * Created lazily on the first permitted location request and reused after that. This way
     * removeLocationUpdates is always called on the same client that registered the callback.
     */
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Last callback registered with locationClient. It is kept so a newer request and onDestroy
     * can remove a request that is still pending.
     */
    private var locationCallback: LocationCallback? = null

    /**
     * Callbacks that MapFragmentHelper calls into. This object is handed to the builder in
     * onCreate as the location update listener, and onRequestPermissionsResult also calls it
     * directly.
     */
    private val mapHelperListener = object : MapFragmentHelper.Listener {

        override fun onProviderMarkerClickListener(
            providerId: String,
            distance: Float?,
            providerBusinessType: BusinessType?,
            name: String?,
            address: String?
        ) {
            // Marker clicks that arrive while the activity is not in front are ignored, so no
            // views are touched and no lookups start.
            if (isActivityInBackground()) return

            // Beauty providers only show the name and address passed with the click. No lookup
            // runs, the confirm button is not wired, and the store-change event is not sent for
            // them.
            if (providerBusinessType == BusinessType.BEAUTY) {
                findViewById<TextView>(R.id.providerName)?.text = name
                findViewById<TextView>(R.id.providerAddress)?.text = address

            } else {
                // Other provider types are looked up by id. The observer handles LOADING, SUCCESS
                // and ERROR, and removes itself after SUCCESS or ERROR so a finished lookup stops
                // updating the panel.
                val liveData = viewModel.findProviderIdById(providerId)
                liveData.observe(this@ConfirmLocalActivity) { resource ->
                    if (resource != null) {
                        // Any non-null resource, including LOADING, makes the details container
                        // visible. ERROR does not hide it again.
                        findViewById<View?>(R.id.containerProviderDetailsLayout)?.visible()

                        when (resource.status) {
                            Resource.Status.SUCCESS -> {
                                val provider = resource.data

                                // A SUCCESS with null data changes no views and does not wire the
                                // button, but the observer is still removed afterwards.
                                if (provider != null) {
                                    findViewById<ProgressBar?>(R.id.providerInfoProgressbar)?.gone()

                                    findViewById<TextView?>(R.id.providerName)?.text = provider.name

                                    // The address arrives in a separate callback, so the name can
                                    // appear before the address. The continue button is only
                                    // decided here when the address carries a country code;
                                    // without one it is left as it was.
                                    viewModel.providersRepository
                                        .findProviderAddressByProviderId(provider.id) { address ->
                                            if (address != null) {
                                                findViewById<TextView?>(R.id.providerAddress)?.text =
                                                    address.toString()

                                                val countryCode = address.countryCode

                                                if (countryCode != null) {
                                                    // Example: session country "ES" and provider country
                                                    // "ES" show the continue button. "ES" against "PT"
                                                    // first forces the tag to true, because
                                                    // hideContinueButton only acts on a tag that is
                                                    // true, and then disables the button and slides it
                                                    // away.
                                                    val isSameCountryCode =
                                                        SessionPrefs.countryCode == countryCode
                                                    if (isSameCountryCode) {
                                                        showContinueButton()

                                                    } else {
                                                        findViewById<Button>(R.id.btnConfirmProviderGeolocationSuccess).tag =
                                                            true
                                                        hideContinueButton()
                                                    }
                                                }
                                            }
                                        }

                                    // The distance group is only hidden here, never shown.
                                    // Example: 600000 m is above 500000, so it is hidden; a null
                                    // distance hides it too. onProviderDistanceUpdate can show it
                                    // again later.
                                    if (distance == null || distance > MAX_DISTANCE_METER_TO_SHOW) {
                                        findViewById<Group?>(R.id.groupProviderInfoDistance)?.gone()
                                    }

                                    findViewById<Group?>(R.id.groupProviderDataInfo)?.visible()

                                    // Replaces the confirm button's click listener, so after
                                    // several marker clicks the button always confirms the
                                    // provider from the latest successful lookup.
                                    setupProviderConfirmation(provider, providerBusinessType)
                                }

                                liveData.removeObservers(this@ConfirmLocalActivity)
                            }
                            // While loading, the data group is made invisible rather than gone, so
                            // the panel keeps its size while the progress bar shows.
                            Resource.Status.LOADING -> {
                                findViewById<ProgressBar?>(R.id.providerInfoProgressbar)?.visible()
                                findViewById<Group?>(R.id.groupProviderDataInfo)?.invisible()
                            }
                            // On error the data group is removed from the layout and the progress
                            // bar is hidden. The container itself stays visible.
                            Resource.Status.ERROR -> {
                                findViewById<Group?>(R.id.groupProviderDataInfo)?.gone()
                                findViewById<ProgressBar?>(R.id.providerInfoProgressbar)?.invisible()

                                liveData.removeObservers(this@ConfirmLocalActivity)
                            }
                        }
                    }
                }

                // The store-change event is sent on every non-beauty marker click whose id differs
                // from the stored hub's id. This includes the case where no hub is stored and the
                // id compares against null.
                val userHub = SessionPrefs.getUserHub()

                if (providerId != userHub?.id) {
                    track(
                        EVENT_ID.ACTION_CLICK_CHANGE_JEFF_STORE,
                        vertical = AnalyticEvent.VERTICALS.LAUNDRY
                    )
                }
            }
        }

        override fun onProviderDistanceUpdate(distance: Float) {
            // Both bounds are strict, so 0 and 500000 both hide the group. Example: 750 m gives
            // 0.75 km, which is under 1, so the text is "750 m". 1500 m gives "1.50 km".
            if (distance > 0 && distance < MAX_DISTANCE_METER_TO_SHOW) {
                findViewById<Group?>(R.id.groupProviderInfoDistance)?.visible()
                val distanceKm = distance / 1000f
                findViewById<TextView?>(R.id.providerDistance)?.text =
                    if (distanceKm < 1f) "%.0f m".format(distance) else "%.2f km".format(distanceKm)

            } else findViewById<Group?>(R.id.groupProviderInfoDistance)?.gone()
        }

        // Asks for one high-accuracy fix when either fine or coarse location is granted. Otherwise
        // it stores the listener and asks for permission, and onRequestPermissionsResult calls
        // this again after a grant. While the activity is in the background nothing happens, and
        // the listener is not stored.
        override fun requestLocationUpdate(listener: (LatLng) -> Unit) {
            val activity = this@ConfirmLocalActivity

            if (!isActivityInBackground()) {
                if (PermissionChecker.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED ||
                    PermissionChecker.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    val locationRequest = LocationRequest.create().apply {
                        // A single fix is requested, so the callback fires once and the request
                        // ends on its own; a still pending earlier one is removed first, and any
                        // pending one at destroy.
                        numUpdates = 1
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    }

                    val client = locationClient ?: FusedLocationProviderClient(activity).also { locationClient = it }
                    // Removing the earlier callback first leaves at most one request from this
                    // screen pending, so only the newest listener receives a fix.
                    locationCallback?.let { client.removeLocationUpdates(it) }
                    // Results are delivered on the main looper, so handleLatitudeLongitude and the
                    // listener can update views directly.
                    client.requestLocationUpdates(
                        locationRequest,
                        object : LocationCallback() {
                            @SuppressLint("MissingPermission")
                            override fun onLocationResult(locationResult: LocationResult?) {
                                // The map state is updated through handleLatitudeLongitude before
                                // the caller gets the point. A result with no location leaves the
                                // map as it is.
                                locationResult?.lastLocation.ifIsNotNull({ lastLocation ->
                                    handleLatitudeLongitude(
                                        lastLocation.latitude,
                                        lastLocation.longitude
                                    )
                                    listener.invoke(
                                        LatLng(
                                            lastLocation.latitude,
                                            lastLocation.longitude
                                        )
                                    )

                                })
                            }
                        }.also { locationCallback = it },
                        Looper.getMainLooper()
                    )

                } else {
                    // A second request that arrives before the permission result replaces the
                    // stored listener, so only the last caller is answered.
                    onRequestLocationUpdateCallback = listener
                    requestLocationUpdatedPermissionAndUpdateMap()
                }
            }
        }

        // Records the point as current and loads the providers near it. Only SUCCESS is handled;
        // LOADING and ERROR change nothing.
        override fun requestNearbyProvidersByLatitudeLongitude(latitude: Double, longitude: Double) {
            if (isActivityInBackground()) {
                return
            }

            currentLatLng = LatLng(latitude, longitude)

            val data = viewModel.findNearbyVerticalProvidersByLatitudeAndLongitude(
                latitude, longitude
            )
            data.observe(this@ConfirmLocalActivity) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // Providers without a business type are changed in place to LAUNDRY.
                            // The second filterNotNull builds a new list from the same objects, so
                            // the list given to the helper already carries the default.
                            resource.data?.filterNotNull()?.forEach { provider ->
                                provider.businessType =
                                    provider.businessType ?: BusinessType.LAUNDRY
                            }
                            // Auto-select is turned on before the new list is assigned, so the
                            // flag is already true when nearbyProviders changes.
                            mapHelperLocal.shouldAutoSelectLocal = true
                            mapHelperLocal.nearbyProviders = resource.data?.filterNotNull()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Steps run in this order: layout, toolbar, map fragment placed into mapFragmentView, helper
     * built around that same fragment and mapHelperListener, then the launch extras read.
     * onMapPrepared relies on the currentLatLng read here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_local)
        initTb(findViewById<Toolbar>(R.id.tb))

        // commit() runs asynchronously, so the fragment attaches later. The helper receives the
        // same mapFragment instance directly through setMapFragment.
        supportFragmentManager.beginTransaction().replace(
            com.eltetix.app.R.id.mapFragmentView, mapFragment
        ).commit()

        mapHelperLocal = MapFragmentHelper.Builder(
            activity = this@ConfirmLocalActivity,
            map_resource_id = com.eltetix.app.R.id.mapFragmentView
        ).setAllGesturesEnabled(true).setLogisticType(LogisticsType.LOCAL)
            .setButtonCenterLocation(findViewById(R.id.btnCenterLocationConfirmLocal))
            .setRequestLocationUpdateListener(mapHelperListener)
            .setMapFragment(mapFragment).build()

        // Null when the caller passed no point. In that case onMapPrepared centers on the device
        // position instead.
        currentLatLng = intent.getParcelableExtra(EXTRA_CURRENT_LATLNG)
        // Defaults to false when the extra is missing. Both launchForResult helpers set it to
        // true.
        isForResult = intent.getBooleanExtra(EXTRA_IS_FOR_RESULT, false)

        track(EVENT_ID.NAVIGATION_VIEW_SELECT_JEFF_STORE)
    }

    /**
     * Removes a still pending single-fix request so its callback cannot reach this activity's
     * views after destroy. This is done before super.onDestroy.
     */
    override fun onDestroy() {
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
        locationCallback = null
        super.onDestroy()
    }

    /**
     * The toolbar's up arrow acts as back. The item is still passed to the superclass, and its
     * return value is what this method returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The position button and search box are wired first. Then the camera centers on the passed
     * point if there is one, otherwise on the device location.
     */
    override fun onMapPrepared() {
        setupMyPositionButton()
        setupAutoCompletePlacesCustomized()

        if (currentLatLng != null) {
            launchCenterCurrentLatLng()
        } else {
            launchCenterMyPosition()
        }
    }

    /**
     * Null coordinates reach onAvailabilityUpdate with a null address, which returns at once.
     * Otherwise the point becomes current and is reverse geocoded. The address counts as served
     * when providerIdAndCodeFromAddress reports a non-null provider id.
     */
    override fun handleLatitudeLongitude(
        latitude: Double?, longitude: Double?, hasNumberAddress: Boolean?, address: String?
    ) {
        if (latitude == null || longitude == null) {
            onAvailabilityUpdate(null, false)
            return
        }

        currentLatLng = LatLng(latitude, longitude)

        placesManager.searchAddressByLatLong(
            this@ConfirmLocalActivity, latitude, longitude
        ) { address ->
            if (address != null) {
                ServicesUtil.providerIdAndCodeFromAddress(
                    address.toAddress()
                ) { providerId, _, _ ->
                    onAvailabilityUpdate(address, providerId != null)
                }

            } else {
                onAvailabilityUpdate(null, false)
            }
        }
    }

    /**
     * Each tap on the floating button recenters on the device position. The button is only shown
     * once the map is prepared.
     */
    private fun setupMyPositionButton() {
        findViewById<FloatingActionButton>(R.id.btnCenterLocationConfirmLocal)?.setOnClickListener {
            launchCenterMyPosition()
        }
        findViewById<FloatingActionButton>(R.id.btnCenterLocationConfirmLocal)?.show()
    }

    /**
     * An address picked in the search box goes through the same served check as a map position.
     * The other listener callbacks are left empty.
     */
    private fun setupAutoCompletePlacesCustomized() {
        // Search field
        placesAutocompleteHelper = PlacesAutoCompleteHelper(
            context = this,
            autoCompleteTextView = findViewById(R.id.placesAutoCompleteTextView),
            hintText = getString(android.R.string.search_go),
            placesManager = placesManager,
            showDialogOnAddressWithoutNumber = false,
            showAddressNotFoundDialog = true,
            progressDialog = null,
            onClickListener = null,
            vertical = PlacesAutoCompleteHelper.VERTICAL.LAUNDRY
        ).apply {
            placesAutoCompleteListener = (
                object : PlacesAutoCompleteHelper.PlacesAutoCompleteListener {
                    // The change-address event is sent inside the provider callback, so it fires
                    // only after availability is known.
                    override fun onPlaceGeocode(addressName: String, address: Address) {
                        ServicesUtil.providerIdAndCodeFromAddress(
                            address.toAddress()
                        ) { providerId, _, _ ->
                            onAvailabilityUpdate(address, providerId != null)
                            track(EVENT_ID.ACTION_CLICK_CHANGE_ADDRESS_JEFF_STORE)
                        }
                    }

                    override fun onPlaceResultsError() {}
                    override fun onTextBlanked() {}
                    override fun onUserClearAction() {}
                }
            )
        }
    }

    /**
     * Returns early when the address is null or the map is not ready, leaving the camera and the
     * button as they are. Otherwise it moves the camera to the geocoded point. A served address
     * shows or hides the button according to the country setting; an unserved one hides the button
     * and shows the not-found dialog.
     */
    internal fun onAvailabilityUpdate(address: Address?, isAddressAvailable: Boolean) {
        if (address == null || map == null) {
            return //Nothing to do
        }
        // currentLatLng becomes the geocoded address point, which can differ slightly from the
        // point that was tapped or located.
        val latLng = LatLng(address.latitude, address.longitude)
        currentLatLng = latLng
        // For zooming automatically to the location of the marker
        val cameraUpdate = if (isFirstMarker) {
            isFirstMarker = false
            CameraUpdateFactory.newLatLngZoom(latLng, 15f)
        } else {
            CameraUpdateFactory.newLatLng(latLng)
        }
        map?.moveCamera(cameraUpdate)
        if (isAddressAvailable) {
            // The valid and not-served events carry the same attributes except the address. Here
            // it is the full toString; in the other branch it is the first address line.
            AnalyticsManager.trackEvent(
                AnalyticEvent(
                    id = EVENT_ID.NAVIGATION_VIEW_ADDRESS_VALID,
                    attributes = hashMapOf(
                        AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE to address.countryCode,
                        AnalyticEvent.EVENT_ATTRIBUTES.CITY to address.locality,
                        AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS to address.toString()
                    )
                )
            )
            val countryCode = address.countryCode
            // A served address is not enough to show the button; the country's setting must also
            // allow it. Forcing the tag to true makes hideContinueButton act even if the button
            // was never shown.
            if (SessionPrefs.isTakingMyselfEnabled(countryCode)) {
                showContinueButton()
            } else {
                findViewById<Button>(R.id.btnConfirmProviderGeolocationSuccess).tag =
                    true
                hideContinueButton()
            }
        } else {
            hideContinueButton()
            AnalyticsManager.trackEvent(
                AnalyticEvent(
                    id = EVENT_ID.NAVIGATION_VIEW_ADDRESS_NOTSERVICE,
                    attributes = hashMapOf(
                        AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE to address.countryCode,
                        AnalyticEvent.EVENT_ATTRIBUTES.CITY to address.locality,
                        AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS to address.getAddressLine(0)
                    )
                )
            )
            // Any dialog still attached is dismissed first, so repeated unserved addresses do not
            // stack dialogs. Errors while dismissing are swallowed.
            try {
                if (resultDialog?.fragmentManager != null) {
                    resultDialog?.dismissAllowingStateLoss()
                }
            } catch (ignore: Exception) {
            }
            // The new dialog is shown 500 ms later on the main thread. A failure while creating or
            // showing it is swallowed, and then no dialog appears.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    resultDialog =
                        GeolocationProviderNotFoundDialog.newInstance(address.postalCode ?: "0000")
                    resultDialog?.show(supportFragmentManager, "DialogAddressNotFound")
                } catch (ignore: Exception) {
                }
            }, 500)
        }
    }

    /**
     * Enables the button, marks it shown with tag true, and slides it back to zero translation
     * over one second. Its click listener is only set by setupProviderConfirmation.
     */
    internal fun showContinueButton() {
        findViewById<Button>(R.id.btnConfirmProviderGeolocationSuccess).apply {
            isEnabled = true
            tag = true

            animate()?.translationY(0f)?.setDuration(1000)?.start()
        }
    }

    /**
     * Acts only when the tag is exactly true. It disables the button, drops its listener, marks
     * the tag false and slides the button down by 200 dp over one second. Example: at density 3.0
     * it moves 600 px. A null or false tag leaves the button untouched.
     */
    internal fun hideContinueButton() {
        findViewById<Button?>(R.id.btnConfirmProviderGeolocationSuccess)?.tag?.let {
            if (it == true) {
                findViewById<Button?>(R.id.btnConfirmProviderGeolocationSuccess)?.isEnabled =
                    false
                findViewById<Button?>(R.id.btnConfirmProviderGeolocationSuccess)?.setOnClickListener(
                    null
                )
                findViewById<Button?>(R.id.btnConfirmProviderGeolocationSuccess)?.tag = false
                findViewById<Button?>(R.id.btnConfirmProviderGeolocationSuccess)?.animate()
                    ?.translationY(resources.displayMetrics.density * 200)?.setDuration(1000)
                    ?.start()
            }
        }
    }

    /**
     * Makes the button visible and binds its click to a confirm dialog for this provider.
     * Confirming in that dialog passes the favorite choice on to confirmedLocalProvider. The
     * select event is sent on every click, even when the dialog is skipped because the activity is
     * in the background.
     */
    private fun setupProviderConfirmation(provider: Provider, providerBusinessType: BusinessType?) {
        findViewById<Button>(R.id.btnConfirmProviderGeolocationSuccess).visible()

        findViewById<Button?>(R.id.btnConfirmProviderGeolocationSuccess)?.setOnClickListener {
            val dialog = ConfirmProviderDialog.newInstance(provider.name)
            dialog.setCallback(object : ConfirmProviderDialog.ProviderConfirmedListener {
                override fun onProviderConfirmed(isFavorite: Boolean) {
                    confirmedLocalProvider(provider, isFavorite, providerBusinessType)
                }
            })

            if (!isActivityInBackground()) {
                dialog.show(supportFragmentManager, "")
            }

            track(EVENT_ID.ACTION_CLICK_SELECT_JEFF_STORE)
        }
    }

    /**
     * Only acts in for-result mode. It returns the provider, the favorite flag and the business
     * type under the KEY_ constants with RESULT_OK, then finishes. finish() does not return early,
     * so the partner event below is still sent.
     */
    internal fun confirmedLocalProvider(
        provider: Provider?, favoriteProvider: Boolean, providerBusinessType: BusinessType?
    ) {
        if (isForResult) {
            // Inject in intent the Provider, if it is desired to be taken as a favorite
            val intent = Intent().apply {
                putExtra(KEY_SELECTED_OR_TEMP_PROVIDER, provider)
                putExtra(KEY_MAKE_SELECTED_PROVIDER, favoriteProvider)
                putExtra(
                    KEY_SELECTED_OR_TEMP_PROVIDER_BUSINESS_TYPE, providerBusinessType
                )
            }

            setResult(Activity.RESULT_OK, intent)
            finish()

            track(
                id = EVENT_ID.ACTION_CLICK_ADDRESS_PARTNER,
                attributes = hashMapOf(
                    EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.countryCode,
                    EVENT_ATTRIBUTES.CITY to null,
                    EVENT_ATTRIBUTES.ADDRESS to SessionPrefs.getUserAddress()
                )
            )
        }
    }

    /**
     * When Android says a rationale should be shown, a dialog explains the request first. Cancel
     * drops the waiting listener and OK asks for fine location. Without a rationale, fine location
     * is requested directly. Nothing is asked while the activity is in the background.
     */
    private fun requestLocationUpdatedPermissionAndUpdateMap() {
        val activity = this@ConfirmLocalActivity

        if (!isActivityInBackground()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                AlertDialog.Builder(
                    activity, R.style.AppTheme_AlertDialog
                ).apply {
                    setTitle(R.string.required_permission)
                    setMessage(R.string.required_permission_location_rationale)
                    setNegativeButton(R.string.cancel) { _, _ ->
                        onRequestLocationUpdateCallback = null
                    }
                    setPositiveButton(R.string.ok) { dialog, _ ->
                        // 386: location permission request code
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            BaseGeolocationActivity.REQUEST_CODE_LOCATION_PERMISSION
                        )
                        dialog.dismiss()
                    }
                }.safetyShow(activity)

            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    BaseGeolocationActivity.REQUEST_CODE_LOCATION_PERMISSION
                )
            }
        }
    }

    /**
     * The stored listener is taken and cleared first, so it is used at most once. It is retried
     * only if at least one permission in the result was granted. A denied or empty result just
     * drops it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BaseGeolocationActivity.REQUEST_CODE_LOCATION_PERMISSION) {
            val callback = onRequestLocationUpdateCallback
            onRequestLocationUpdateCallback = null
            if (callback != null && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                mapHelperListener.requestLocationUpdate(callback)
            }
        }
    }

    /**
     * Intent keys shared with callers. The first two are read in onCreate, and the KEY_ ones name
     * the values in the result intent.
     */
    companion object {
        const val EXTRA_CURRENT_LATLNG = "KEY_CURRENT_LATLNG"
        const val EXTRA_IS_FOR_RESULT = "KEY_IS_FOR_RESULT"
        const val KEY_MAKE_SELECTED_PROVIDER = "KEY_MAKE_SELECTED_PROVIDER"
        const val KEY_SELECTED_OR_TEMP_PROVIDER = "KEY_SELECTED_OR_TEMP_PROVIDER"
        const val KEY_SELECTED_OR_TEMP_PROVIDER_BUSINESS_TYPE =
            "KEY_SELECTED_OR_TEMP_PROVIDER_BUSINESS_TYPE"
        /**
         * Request code used by both launchForResult variants. Callers match the returned result
         * against it.
         */
        const val REQUEST_CODE = 222

        /**
         * Upper bound in meters for showing the distance row. onProviderDistanceUpdate hides the
         * row at exactly this value; the lookup's SUCCESS branch only hides it above this value.
         */
        private const val MAX_DISTANCE_METER_TO_SHOW = 500000

        /**
         * Starts the screen in for-result mode from an activity, so the result comes back to that
         * activity under REQUEST_CODE. A null point is passed on unchanged, and the screen then
         * centers on the device location.
         */
        fun launchForResult(
            activity: Activity, currentLatLng: LatLng?, clearTop: Boolean = false
        ) {
            val intent = Intent(activity, ConfirmLocalActivity::class.java)
            intent.addClearFlags(clearTop = clearTop)
            intent.putExtra(EXTRA_CURRENT_LATLNG, currentLatLng)
            intent.putExtra(EXTRA_IS_FOR_RESULT, true)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Same as the activity variant, but started from a fragment, so that fragment receives the
         * result.
         */
        fun launchForResult(
            fragment: Fragment, currentLatLng: LatLng?, clearTop: Boolean = false
        ) {
            val intent = Intent(fragment.requireContext(), ConfirmLocalActivity::class.java)
            intent.addClearFlags(clearTop = clearTop)
            intent.putExtra(EXTRA_CURRENT_LATLNG, currentLatLng)
            intent.putExtra(EXTRA_IS_FOR_RESULT, true)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Camera move and marker click events from this interface are ignored here.
     */
    override fun onCameraMove() {}
    override fun onCameraMoved() {}
    override fun onMarkerClicked(marker: Marker) {}
}
