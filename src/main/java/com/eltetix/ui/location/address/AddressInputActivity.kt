/*
 * Collects an address through a places autocomplete field, checks that a provider serves it, and
 * passes it on to the adjust and confirm map screens. At start-up it reads the device's last
 * location, asking for permission first when needed. That location is reverse-geocoded into the
 * search field and the autocomplete helper is built, which then reports geocoded places back
 * through a listener. A geocoded place is stored in placeAddress and placeLocation, and it enables
 * the verify button only when a provider is found in the selected country. Verify sends
 * ROOFTOP-precision results straight to the confirm screen and all others to the adjust screen
 * first, and onActivityResult chains adjust to confirm and returns the confirmed Address to the
 * caller.
 */
package com.eltetix.ui.location.address

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.ViewTreeObserver

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.appboy.services.AppboyLocationService
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.CITY
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.ACTION_CLICK_GO_CONFIRM_ADDRESS
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.LOCATION_ACCEPTED
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.LOCATION_REJECTED
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_INPUT
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_NOTSERVICE
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_VALID
import com.melnemex.core.analytics.track
import com.melnemex.core.analytics.trackWithDelay
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.mapper.AddressMapper
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.addClearFlags
import com.melnemex.generic.framework.extension.hideKeyboard
import com.melnemex.library.base.extensions.initTb
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.managers.PlacesAutoCompleteHelper
import com.eltetix.ui.CustomDialogs
import com.eltetix.ui.location.map.AddressAdjustActivity
import com.eltetix.ui.location.map.AddressConfirmActivity
import com.eltetix.utils.extensions.safetyShow
import com.eltetix.zzz.framework.extension.createProgressDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_address_input.*

import javax.inject.Inject
import com.eltetix.ui.BaseActivity

/**
 * Hilt entry point whose superclass, Hilt_AddressInputActivity, is declared to extend
 * BaseActivity; placesManager is injected during super.onCreate, so it can be used anywhere after
 * that call.
 */
@AndroidEntryPoint(BaseActivity::class)
class AddressInputActivity : Hilt_AddressInputActivity(),
    AddressMapper {

    /**
     * Read once from the launch intent in onCreate; it is forwarded to the confirm screen only on
     * the plain (non-wallet) launch path.
     */
    var makeDefault = false
    /**
     * At most one of this and isWalletAddressEdition is expected to be true; creation is checked
     * first wherever both are tested, so creation wins if a caller sets both.
     */
    var isWalletAddressCreation = false
    var isWalletAddressEdition = false
    /**
     * Display name of the last geocoded place, set in onPlaceGeocode; the verify button geocodes
     * this string again, so it stays empty until a suggestion has been geocoded.
     */
    var placeAddress = ""
    /**
     * Coordinates of the last geocoded place; the adjust and confirm screens fall back to this
     * value when the maps lookup or the adjust result gives no coordinates.
     */
    var placeLocation: LatLng? = null
    /**
     * A new error dialog is built on every place-results error; showingPlaceError keeps a second
     * one from being shown on top of a visible one.
     */
    private var dialogPlaceError: AlertDialog? = null
    private var showingPlaceError = false

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var currentLatLng: LatLng? = null
    private var dialog: ProgressJeffDialog? = null
    private lateinit var placesAutocompleteHelper: PlacesAutoCompleteHelper


    /**
     * Holds the last "provider not found" dialog so that showProviderNotFoundDialog can tell
     * whether it is still visible and dismiss it before showing a new one.
     */
    private var resultDialog : DialogFragment?= null
    /**
     * Mirrors whether the verify button should be enabled; onResume reapplies it because the click
     * handler disables the button before leaving the screen.
     */
    private var lastInputAddressAvailable = false

    @Inject
    lateinit var placesManager: PlacesManager

    /**
     * Reads the launch flags first, because the location and UI setup that follow branch on them
     * indirectly through the click and result handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_input)
        // Null when the caller passed no coordinates, since the launch helpers put the extra even
        // when currentLatLng is null.
        currentLatLng = intent.getParcelableExtra(EXTRA_CURRENT_LATLNG)
        makeDefault = intent.getBooleanExtra(EXTRA_ADDRESS_MAKE_DEFAULT, false)
        isWalletAddressCreation =
            intent.getBooleanExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION, false)
        isWalletAddressEdition =
            intent.getBooleanExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION, false)
        initHideKeyboardPerformer()

        initTb(tb)
        // Location setup runs before setupUI, but the location success callback is asynchronous,
        // so by the time updateLastLocation builds the autocomplete helper, setupUI has already
        // created the progress dialog that the helper receives.
        setupUserLocation()
        setupUI()
        trackWithDelay(
            NAVIGATION_VIEW_ADDRESS_INPUT, hashMapOf(
                COUNTRY to SessionPrefs.countryCode
            )
        )
    }

    /**
     * The verify click disables the button. On return from the adjust or confirm screen,
     * onActivityResult runs before onResume, so a cancelled result (which sets the flag false)
     * keeps it disabled and an OK result re-enables it.
     */
    override fun onResume() {
        super.onResume()
        btnVerify?.isEnabled = lastInputAddressAvailable
    }

    /**
     * Dismisses the progress dialog so that it is not left on screen while another activity, such
     * as the adjust or confirm screen, is in front.
     */
    override fun onPause() {
        dialog?.dismiss()
        super.onPause()
    }

    /**
     * Handles only RESULT_OK from the two map screens; any other result code, from any request,
     * clears the stored availability so that the user must pick an address again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            // result of the address adjust screen
            if (requestCode == AddressAdjustActivity.REQUEST_CODE) {
                // Free-text extra details typed by the user; toString on a null Editable here
                // yields the text "null".
                val etAddressDetails = etAddressDetails?.text.toString()
                val apiResultLatLng = data?.getParcelableExtra<LatLng>("EXTRA_ADDRESS_LAT_LNG")
                // Local shadow of the field: the adjust screen's coordinates win when it returned
                // them. For example, a null extra keeps the stored placeLocation.
                var placeLocation = apiResultLatLng ?: placeLocation
                // Wallet creation and edition launch the confirm screen for a result so that the
                // chosen Address comes back here; the plain path launches it without a result, and
                // nothing is returned through this activity.
                if (isWalletAddressCreation) {
                    AddressConfirmActivity.launchForResult(
                        this,
                        address = placeAddress,
                        addressDetails = etAddressDetails,
                        addressLatLng = placeLocation,
                        isWalletAddressCreation = true,
                        isWalletAddressEdition = false

                    )
                } else if (isWalletAddressEdition) {
                    AddressConfirmActivity.launchForResult(
                        this,
                        address = placeAddress,
                        addressDetails = etAddressDetails,
                        addressLatLng = placeLocation,
                        isWalletAddressCreation = false,
                        isWalletAddressEdition = true
                    )
                } else {
                    AddressConfirmActivity.launch(
                        this,
                        address = placeAddress,
                        addressDetails = etAddressDetails,
                        addressLatLng = placeLocation,
                        makeAddressDefault = makeDefault,
                        isWalletAddressCreation = false
                    )
                }

            }

            // result of the address confirm screen
            if (requestCode == AddressConfirmActivity.REQUEST_CODE) {

                val intent = Intent()
                // The confirm screen is expected to return an Address under the same key that this
                // activity uses for its own result.
                val result = data?.getSerializableExtra(KEY_ADDRESS_SELECTED)

                // Anything that is not an Address, including a missing extra, is forwarded as
                // null, while the result code is still RESULT_OK.
                intent.putExtra(
                    KEY_ADDRESS_SELECTED,
                    when (result) {
                        is Address -> result
                        else -> null
                    }
                )
                // Ends this screen once the confirm screen succeeds, so the caller of
                // launchForResult receives the Address under KEY_ADDRESS_SELECTED.
                setResult(Activity.RESULT_OK, intent)
                finish()

            }
        } else {
            setLastInputAddressAvailable(false)
        }
    }


    /**
     * Tapping the input container's background closes the soft keyboard.
     */
    private fun initHideKeyboardPerformer() {
        clInputs.setOnClickListener { hideKeyboard() }
    }

    /**
     * The client must be created before either branch runs, because userRequestLocation reads it,
     * both here and later from onRequestPermissionsResult.
     */
    private fun setupUserLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // With fine or coarse permission granted, the last known location is fetched directly;
        // otherwise the permission flow takes over and continues in onRequestPermissionsResult.
        getUserLastLocationIfGrantedPermissions({
            userRequestLocation { lat, lng ->
                updateLastLocation(lat, lng)
            }
        }, {
            requestLocationPermissionsAndUpdateLastLocation()
        })
    }

    /**
     * The progress dialog is created here and is also handed to the autocomplete helper later, so
     * this must run before setupAutoCompletePlacesCustomized.
     */
    private fun setupUI() {
        dialog = createProgressDialog()
        btnVerify?.setOnClickListener {
            // Disabling the button first blocks a double tap from starting two lookups and two
            // screen launches; onResume or setLastInputAddressAvailable enables it again.
            btnVerify?.isEnabled = false
            dialog?.show()
            // Geocodes placeAddress again through the maps service to learn how precise the match
            // is; the callback both hides the progress dialog and chooses the next screen.
            placesManager.getAddressFromMaps(placeAddress) { addr, _, geometry, _ ->
                dialog?.dismiss()

                // A ROOFTOP match is taken as precise enough to skip the adjust screen. Any other
                // type, or a missing geometry, goes through AddressAdjustActivity first, whose
                // result comes back to onActivityResult.
                if (geometry?.location_type == ROOFTOP_TYPE_LOCATION) {
                    val etAddressDetails = etAddressDetails?.text.toString()

                    if (isWalletAddressCreation) {
                        startAddressConfirmActivityForResult(
                            etAddressDetails,
                            true,
                            false
                        )
                    } else if (isWalletAddressEdition) {
                        startAddressConfirmActivityForResult(
                            etAddressDetails,
                            false,
                            true
                        )
                    } else {
                        AddressConfirmActivity.launch(
                            this,
                            address = placeAddress,
                            addressDetails = etAddressDetails,
                            addressLatLng = placeLocation,
                            makeAddressDefault = makeDefault,
                            isWalletAddressCreation = false
                        )
                    }
                } else {
                    // Coordinates from the maps lookup take priority over the stored
                    // placeLocation; the adjust screen opens at whichever one is non-null.
                    val apiResultLatLng = geometry?.location?.let {
                        LatLng(
                            it.lat,
                            it.lng
                        )
                    }
                    val placeLocation = apiResultLatLng ?: placeLocation
                    AddressAdjustActivity.launchForResult(this, placeLocation)
                }

                // Tracked for both branches; when addr is null, the code and city are null and the
                // address attribute is the text "null".
                track(
                    ACTION_CLICK_GO_CONFIRM_ADDRESS, hashMapOf(
                        COUNTRY_CODE to addr?.countryCode,
                        CITY to addr?.locality,
                        ADDRESS to addr.toString()
                    )
                )
            }
        }

        adjustHeightPopupSuggestions()
    }

    /**
     * Shared launcher for the wallet flows; it reads placeAddress and placeLocation from fields,
     * so these must already be set by onPlaceGeocode.
     */
    fun startAddressConfirmActivityForResult(
        etAddressDetails: String,
        isWalletAddressCreation: Boolean,
        isWalletAddressEdition: Boolean
    ) {
        AddressConfirmActivity.launchForResult(
            this,
            address = placeAddress,
            addressDetails = etAddressDetails,
            addressLatLng = placeLocation,
            isWalletAddressCreation = isWalletAddressCreation,
            isWalletAddressEdition = isWalletAddressEdition
        )
    }


    /**
     * Enlarges the suggestions drop-down to fill the space between the inputs and the verify
     * button, measured once after the first layout pass when view positions are known.
     */
    private fun adjustHeightPopupSuggestions() {
        actvAddressSearch?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    btnVerify?.let {
                        // An AutoCompleteTextView drop-down height defaults to WRAP_CONTENT (-2),
                        // so any positive available height replaces it; a null view is treated as
                        // 0.
                        var currentDropDownHeight = actvAddressSearch?.dropDownHeight ?: 0
                        // Space from the inputs' bottom edge to the button's top, minus a fixed
                        // 475 px. For example, with the button at y 1600 and the inputs ending at
                        // 500, the result is 625.
                        val availableHeight = it.y - clInputs.bottom - 475
                        // The height only ever grows here; a smaller computed value, or a negative
                        // one on a short screen, leaves the current height unchanged.
                        if (availableHeight > currentDropDownHeight) {
                            actvAddressSearch?.dropDownHeight = availableHeight.toInt()
                        }
                    }
                    // Removing the listener makes this a one-shot measurement; otherwise every
                    // later layout pass would recompute the height.
                    actvAddressSearch?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        )


    }


    /**
     * Builds the helper against the shared lastLocation, which is null when no location was
     * obtained. It can be called more than once, for example from both the permission result and
     * updateLastLocation, and each call replaces the previous helper.
     */
    private fun setupAutoCompletePlacesCustomized() {
        placesAutocompleteHelper = PlacesAutoCompleteHelper(this,
            actvAddressSearch,
            null,
            placesManager,
            showDialogOnAddressWithoutNumber = true,
            showAddressNotFoundDialog = true,
            progressDialog = dialog,
            onClickListener = null,
            vertical = PlacesAutoCompleteHelper.VERTICAL.LAUNDRY,
            latLng = lastLocation
        )
        // The listener is the only path that sets placeAddress and placeLocation and that enables
        // the verify button.
        placesAutocompleteHelper.placesAutoCompleteListener = (object :
            PlacesAutoCompleteHelper.PlacesAutoCompleteListener {
            // Clearing or blanking the search text makes any earlier place invalid, so the button
            // is disabled.
            override fun onUserClearAction() {
                setLastInputAddressAvailable(false)
            }

            override fun onTextBlanked() {
                setLastInputAddressAvailable(false)
            }

            // Stores the place before the provider check, so the stored values change even when
            // the address turns out not to be served.
            override fun onPlaceGeocode(addressName: String, address: android.location.Address) {
                placeAddress = addressName
                placeLocation = LatLng(address.latitude, address.longitude)

                ServicesUtil.providerAvailabilityForAllVerticals(
                    address = address.toAddress(),
                    callback = { providerId, _, _ ->
                        val addressIsService = providerId != null && address.countryCode == SessionPrefs.countrySelected
                        runOnUiThread {
                            when (addressIsService) {
                                true -> {
                                    setLastInputAddressAvailable(true)

                                    track(
                                        NAVIGATION_VIEW_ADDRESS_VALID, hashMapOf(
                                            COUNTRY_CODE to address.countryCode,
                                            CITY to address.locality,
                                            ADDRESS to address.toString()
                                        )
                                    )

                                }
                                else -> {
                                    setLastInputAddressAvailable(false)
                                    // A null postal code is handled inside
                                    // showProviderNotFoundDialog.
                                    showProviderNotFoundDialog(address.postalCode, addressName)
                                }
                            }
                        }
                    }
                )
            }

            // Reports a failed places search with a server-error dialog; the dialog is rebuilt on
            // each call, and the flag decides whether it is shown.
            override fun onPlaceResultsError() {
                dialogPlaceError = CustomDialogs.createServerError(
                    this@AddressInputActivity,
                    R.string.red_error,
                    R.string.oops
                ) {
                    dialogPlaceError?.dismiss()
                    showingPlaceError = false
                }
                // Both the button action and any other dismissal reset the flag, so the next error
                // can show a dialog again.
                dialogPlaceError?.setOnDismissListener {
                    showingPlaceError = false
                }
                when {
                    // The dialog is shown only while isInForeground is true and no error dialog is
                    // already visible; otherwise this error produces no dialog.
                    isInForeground && !showingPlaceError -> {
                        showingPlaceError = true

                        dialogPlaceError?.show()
                    }
                }
            }

        })
    }

    /**
     * Shows at most one "provider not found" dialog at a time, after a 500 ms delay, replacing a
     * stale instance that is no longer showing.
     */
    fun showProviderNotFoundDialog(postalCode: String?, address: String) {

        val isDialogVisible = resultDialog?.dialog?.isShowing

        // A null dialog or a dialog that is not showing both pass this check; only a dialog that
        // is showing stops a second one.
        if (isDialogVisible != true)//dont show another dialog with the same layout
        {
            try {
                // A fragment manager is only present while the fragment is attached; any exception
                // thrown while dismissing is ignored.
                if (resultDialog?.fragmentManager != null) {
                    resultDialog?.dismissAllowingStateLoss()
                }
            } catch (ignored: Exception) {
            }

            // Posted to the main looper, so it runs on the UI thread; isInForeground is checked
            // when the post runs, not when it is scheduled.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    if (isInForeground) {
                        // A null postal code is passed to the dialog as "0000".
                        resultDialog = GeolocationProviderNotFoundDialog.newInstance(
                            postalCode
                                ?: "0000"
                        )
                        resultDialog?.show(supportFragmentManager, "DialogAddressNotFound")

                        track(
                            NAVIGATION_VIEW_ADDRESS_NOTSERVICE, hashMapOf(
                                COUNTRY_CODE to SessionPrefs.countryCode,
                                ADDRESS to address
                            )
                        )


                    }
                } catch (ignored: Exception) {
                }
            }, (500).toLong())
        }

    }


    /**
     * Keeps the flag and the button in step; onResume relies on the flag to restore the button
     * after returning from another screen.
     */
    fun setLastInputAddressAvailable(available: Boolean) {
        lastInputAddressAvailable = available
        btnVerify?.isEnabled = available
    }

    /**
     * Runs callback when either the fine or the coarse location permission is granted, and runs
     * fallback only when both are denied.
     */
    private fun getUserLastLocationIfGrantedPermissions(
        callback: () -> Unit,
        fallback: (() -> Unit)?
    ) {
        if (PermissionChecker.checkSelfPermission(activity, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            PermissionChecker.checkSelfPermission(activity, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            fallback?.invoke()
            return
        }
        callback.invoke()
    }

    /**
     * Calls back only when a cached location exists; a null location skips reverse geocoding and
     * builds the autocomplete helper without a location bias.
     */
    private fun userRequestLocation(onLastLocation: (lat: Double, lng: Double) -> Unit) {
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            location?.let {
                onLastLocation.invoke(it.latitude, it.longitude)
            } ?: setupAutoCompletePlacesCustomized()
        }
    }


    /**
     * Requests only the fine-location permission. When a rationale is due, the request waits for
     * the user to press OK in the explanation dialog; Cancel closes the dialog without requesting.
     */
    private fun requestLocationPermissionsAndUpdateLastLocation() {

        when (ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_FINE_LOCATION)) {
            true -> {
                AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.required_permission_location_rationale_title)
                    .setMessage(R.string.required_permission_location_rationale)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(ACCESS_FINE_LOCATION),
                            REQUEST_CODE_LAST_LOCATION_PERMISSION
                        )
                        dialogInterface.dismiss()
                    }
                    .safetyShow(this)
            }
            else -> {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(ACCESS_FINE_LOCATION),
                    REQUEST_CODE_LAST_LOCATION_PERMISSION
                )
            }
        }
    }

    /**
     * Continues the flow started by requestLocationPermissionsAndUpdateLastLocation; in every
     * branch the autocomplete helper ends up built, directly or through updateLastLocation.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CODE_LAST_LOCATION_PERMISSION -> {
                // Permissions are re-checked rather than read from grantResults, so a coarse
                // permission granted earlier still counts as accepted.
                if (PermissionChecker.checkSelfPermission(
                        activity, ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.checkSelfPermission(
                        activity, ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    setupAutoCompletePlacesCustomized()
                    track(LOCATION_REJECTED)
                } else {
                    // lastLocation lives in the companion object, so a location from an earlier
                    // instance skips the fetch and is reused directly as the search bias.
                    if (lastLocation == null) {
                        userRequestLocation { lat, lng ->
                            updateLastLocation(lat, lng)
                        }
                    } else {
                        setupAutoCompletePlacesCustomized()
                    }

                    track(LOCATION_ACCEPTED)
                }
            }
            else -> {
                setupAutoCompletePlacesCustomized()
            }
        }
    }

    /**
     * Order matters: the helper must exist before loadAddress, because the reverse-geocode
     * callback calls geocodePlaceByName on the lateinit helper.
     */
    fun updateLastLocation(latitude: Double, longitude: Double) {
        lastLocation = LatLng(latitude, longitude)
        setupAutoCompletePlacesCustomized()
        loadAddress(latitude, longitude)

        // Asks AppboyLocationService to initialize with this context only after a location has
        // been obtained.
        AppboyLocationService.requestInitialization(this)
    }

    /**
     * Reverse-geocodes the coordinates and, when an address is found, fills the search field with
     * its first address line; a null result leaves the field untouched.
     */
    private fun loadAddress(lat: Double, lng: Double) {
        placesManager.searchAddressByLatLong(this, lat, lng) { address ->
            if (address != null) {
                val searchText = address.getAddressLine(0)
                actvAddressSearch?.setText(searchText)
                // Geocoding the filled text feeds the result back through onPlaceGeocode, which
                // runs the provider check as if the user had picked the suggestion.
                placesAutocompleteHelper.geocodePlaceByName(searchText, searchText)
            }
        }
    }

    companion object {
        /**
         * Key used both for this activity's result and for reading the confirm screen's result.
         */
        const val KEY_ADDRESS_SELECTED = "KEY_ADDRESS_SELECTED"
        private const val EXTRA_ADDRESS_MAKE_DEFAULT = "KEY_ADDRESS_MAKE_DEFAULT"
        private const val EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION =
            "KEY_ADDRESS_IS_WALLET_ADDRESS_CREATION"
        private const val EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION =
            "KEY_ADDRESS_IS_WALLET_ADDRESS_EDITION"
        const val EXTRA_CURRENT_LATLNG = "KEY_CURRENT_LATLNG"

        /**
         * Compared with the location_type that getAddressFromMaps returns, in the verify click
         * handler.
         */
        const val ROOFTOP_TYPE_LOCATION = "ROOFTOP"

        /**
         * Request code used by both launchForResult overloads; callers match it in their own
         * onActivityResult.
         */
        const val REQUEST_CODE = 4444
        const val REQUEST_CODE_LAST_LOCATION_PERMISSION = 8888
        /**
         * Process-wide last device location, shared by every instance of this screen until it is
         * replaced by updateLastLocation.
         */
        var lastLocation: LatLng? = null

        /**
         * Starts the screen without expecting a result; with this entry, the plain confirm path
         * gives the caller no address back through this activity.
         */
        fun launch(
            context: Context,
            makeDefault: Boolean = false,
            isWalletAddressCreation: Boolean = false,
            isWalletAddressEdition: Boolean = false,
            currentLatLng: LatLng? = null,
            clearTop: Boolean = false
        ) {
            val intent = Intent(context, AddressInputActivity::class.java)

            // Only this launcher forwards clearTop to addClearFlags; the result launchers never
            // add those flags.
            intent.addClearFlags(clearTop = clearTop)

            intent.putExtra(EXTRA_ADDRESS_MAKE_DEFAULT, makeDefault)
            intent.putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION, isWalletAddressCreation)
            intent.putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION, isWalletAddressEdition)
            intent.putExtra(EXTRA_CURRENT_LATLNG, currentLatLng)
            context.startActivity(intent)
        }

        /**
         * Launches from an activity so that the confirmed Address comes back to it under
         * KEY_ADDRESS_SELECTED with REQUEST_CODE.
         */
        fun launchForResult(
            activity: Activity,
            makeDefault: Boolean = false,
            isWalletAddressCreation: Boolean = false,
            isWalletAddressEdition: Boolean = false,
            currentLatLng: LatLng? = null
        ) {
            val intent = Intent(activity, AddressInputActivity::class.java)
            intent.putExtra(EXTRA_ADDRESS_MAKE_DEFAULT, makeDefault)
            intent.putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION, isWalletAddressCreation)
            intent.putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION, isWalletAddressEdition)
            intent.putExtra(EXTRA_CURRENT_LATLNG, currentLatLng)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Same as the activity overload but started from a fragment, so the result is delivered to
         * that fragment's onActivityResult; requireContext throws if the fragment is not attached.
         */
        fun launchForResult(
            fragment: Fragment,
            makeDefault: Boolean = false,
            isWalletAddressCreation: Boolean = false,
            isWalletAddressEdition: Boolean = false,
            currentLatLng: LatLng? = null
        ) {
            val intent = Intent(fragment.requireContext(), AddressInputActivity::class.java)
            intent.putExtra(EXTRA_ADDRESS_MAKE_DEFAULT, makeDefault)
            intent.putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION, isWalletAddressCreation)
            intent.putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION, isWalletAddressEdition)
            intent.putExtra(EXTRA_CURRENT_LATLNG, currentLatLng)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
