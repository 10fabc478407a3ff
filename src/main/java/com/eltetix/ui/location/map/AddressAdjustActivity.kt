/*
 * Lets the user pick a location on a map and returns the chosen LatLng to the caller as an
 * activity result. launchForResult starts the screen with an optional starting LatLng, onCreate
 * mounts the map fragment and stores that position, and onMapPrepared centers on it. Each camera
 * move blocks input in onCameraMoved. handleLatitudeLongitude turns the reported coordinates into
 * an address and checks provider availability. onAvailabilityUpdate then moves the camera, toggles
 * the confirm button and lifts the block. confirmAddress hands currentLatLng back with RESULT_OK.
 */
package com.eltetix.ui.location.map

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.data.mapper.AddressMapper
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.library.base.extensions.initTb
import com.eltetix.app.R as AppR
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.ui.location.address.GeolocationProviderNotFoundDialog
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow

class AddressAdjustActivity : BaseGeolocationActivity(), AddressMapper {

    companion object {

        /**
         * Callers compare this code in onActivityResult to recognise the result of this screen.
         */
        const val REQUEST_CODE = 555

        /**
         * The same key carries the starting LatLng in the launch intent and the chosen LatLng in
         * the result intent.
         */
        const val EXTRA_ADDRESS_LAT_LNG = "EXTRA_ADDRESS_LAT_LNG"

        /**
         * With the default null, the extra is null, so currentLatLng starts null and onMapPrepared
         * skips the initial centering.
         */
        fun launchForResult(activity: Activity, addressLatLng: LatLng? = null) {
            val intent = Intent(activity, AddressAdjustActivity::class.java)
            intent.putExtra(EXTRA_ADDRESS_LAT_LNG, addressLatLng)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

    }

    /**
     * Stays true until the first camera move in onAvailabilityUpdate, so zoom level 15 is applied
     * only once and later moves keep the user's zoom.
     */
    private var isFirstMarker = true
    /**
     * A readable label of the last address found, sent only with the confirm analytics event. A
     * failed later lookup leaves the old label in place.
     */
    private var lastAddress: String? = null
    private var progressDialog: ProgressJeffDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adjust_address)

        // init ui
        initTb(findViewById<Toolbar>(R.id.tb))
        supportFragmentManager.beginTransaction()
                .replace(AppR.id.mapFragmentView, mapFragment)
                .commit()

        // retrieve the initial position
        val initialLatLng = intent.getParcelableExtra<LatLng>(EXTRA_ADDRESS_LAT_LNG)
        // A null value here means no position was passed in, and the map is not centered until the
        // user moves it.
        currentLatLng = initialLatLng
        findViewById<Button>(R.id.addressAdjustConfirmButton)?.setOnClickListener { confirmAddress() }

        //Analytics
        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_ADJUST, hashMapOf(
                AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.countryCode,
                AnalyticEvent.EVENT_ATTRIBUTES.CITY to null,
                AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS to initialLatLng?.toString()
        ))
    }

    override fun onCameraMoved() {
        // Input stays blocked while the new position is resolved; onAvailabilityUpdate dismisses
        // the progress dialog and re-enables gestures once the lookup ends, found or not.
        progressDialog = createProgressDialogAndShow()
        setAllGesturesEnabled(false)
    }

    override fun onCameraMove() {
        //Do nothing
    }

    override fun onMapPrepared() {
        // position map ui
        val mediumPadding = resources.getDimensionPixelSize(R.dimen.dp8)
        val bottomYPadding = resources.getDimensionPixelSize(R.dimen.botton_button_margin)
        // The map treats the padded area as its visible region, so camera centering and map
        // controls stay inside the padding.
        map?.setPadding(mediumPadding, mediumPadding, mediumPadding, bottomYPadding)

        setupMyPositionButton()

        // Centering happens only when a starting position exists, so the camera is not moved to an
        // empty location.
        if (currentLatLng != null) {
            launchCenterCurrentLatLng()
        }

        // enable gestures only after drawing the map
        setAllGesturesEnabled(true)
    }


    override fun handleLatitudeLongitude(latitude: Double?, longitude: Double?, hasNumberAddress: Boolean?,
                                         address: String?) {
        // If either coordinate is missing, the lookup is skipped and onAvailabilityUpdate(null,
        // false) only dismisses the progress dialog and re-enables gestures.
        if (latitude != null && longitude != null) {

            // Stored before the lookup, so confirmAddress returns these coordinates even when no
            // address is found for them.
            currentLatLng = LatLng(latitude, longitude)

            placesManager.searchAddressByLatLong(this, latitude, longitude) { addr ->
                if (addr != null) {
                    lastAddress = "${addr.featureName}, ${addr.subLocality}, ${addr.locality}, ${addr.countryName}"
                    ServicesUtil.providerAvailabilityForAllVerticals(addr.toAddress()) { provider, _, _ ->
                        // available only when a provider was found and the address is in the selected country
                        val available = provider != null && addr.countryCode == SessionPrefs.countrySelected
                        // The update is posted to the UI thread, so the camera and button changes
                        // run there no matter which thread the availability callback uses.
                        runOnUiThread {
                            onAvailabilityUpdate(addr, available, latitude, longitude)
                        }
                    }
                } else {
                    onAvailabilityUpdate(null, false)
                }
            }
        } else {
            onAvailabilityUpdate(null, false)
        }
    }

    /**
     * The explicit latitude and longitude take priority over the address's own coordinates, which
     * keeps the camera on the exact point the user chose. A null address or map skips straight to
     * the cleanup at the end.
     */
    fun onAvailabilityUpdate(address: Address?, isAddressAvailable: Boolean, latitude: Double? = null, longitude: Double? = null) {
        address?.let { addr ->
            map?.let { currentMap ->
                val latLng = LatLng(latitude ?: addr.latitude, longitude ?: addr.longitude)
                val camUpdate = if(isFirstMarker){
                    isFirstMarker = false
                    CameraUpdateFactory.newLatLngZoom(latLng, 15.0f)
                }else{
                    CameraUpdateFactory.newLatLng(latLng)
                }
                currentMap.moveCamera(camUpdate)
                if (isAddressAvailable) {
                    findViewById<Button>(R.id.addressAdjustConfirmButton)?.isEnabled = true
                } else {
                    findViewById<Button>(R.id.addressAdjustConfirmButton)?.isEnabled = false
                    // The confirm button stays disabled until a later lookup reports an available
                    // address.
                    showProviderNotFoundDialog(addr.postalCode, addr.toString())
                }
            }
        }
        // This runs on every path, including the null ones, so each lookup ends the input block
        // set in onCameraMoved.
        progressDialog?.dismiss()
        setAllGesturesEnabled(true)

    }

    private fun showProviderNotFoundDialog(postalCode: String?, address: String) {
        // A new dialog is built only when none is showing, which stops repeated unavailable
        // results from stacking dialogs.
        if (resultDialog?.dialog?.isShowing != true) {
            try {
                if (
                        resultDialog?.fragmentManager != null) {
                    resultDialog?.dismissAllowingStateLoss()
                }
            } catch (ignored: Exception) {
            } finally {
                // Because this is in finally, the new dialog is still scheduled if dismissing the
                // old one throws. The 500 ms delay lets the dismissal finish first. Errors during
                // show are swallowed, and a missing postal code is replaced by a fixed default.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        resultDialog = GeolocationProviderNotFoundDialog.newInstance(postalCode ?: "0000")
                        resultDialog?.show(supportFragmentManager, "DialogAddressNotFound")
                        //Analytics
                        AnalyticsManager.trackEvent(AnalyticEvent(
                                AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_NOTSERVICE,
                                hashMapOf(
                                        AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS to address,
                                        AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE to SessionPrefs.countryCode)
                        )
                        )
                    } catch (ignored: Exception) {
                    }
                }, 500)
            }
        }
    }

    override fun onMarkerClicked(marker: Marker) {
        // do nothing
    }

    private fun setupMyPositionButton() {
        findViewById<FloatingActionButton>(R.id.btn_auto_location)?.setOnClickListener {
            launchCenterMyPosition()
        }
    }

    private fun confirmAddress() {
        // The event is tracked only after an address has been resolved, while the result below is
        // always sent.
        if (lastAddress != null) {
            AnalyticsManager.trackEvent(AnalyticEvent(
                    AnalyticEvent.EVENT_ID.ACTION_CLICK_CONFIRM_ADJUST_ADDRESS,
                    hashMapOf(
                            AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.countryCode,
                            AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS to lastAddress
                    )
            ))
        }

        val result = Intent()
        // Returns the last coordinates received, which may be null if no position was ever set.
        result.putExtra(EXTRA_ADDRESS_LAT_LNG, currentLatLng)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
