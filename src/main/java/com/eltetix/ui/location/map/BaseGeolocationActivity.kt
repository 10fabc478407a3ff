/*
 * Runs an abstract map screen that lets the user pick a location and reports it through the
 * handleLatitudeLongitude hook. In onCreate, the map-ready callback configures the map and frames
 * the selected country. It also wires gesture listeners that lift a fixed center marker while the
 * user drags and report the camera target once movement settles. The launch methods center on the
 * device location or currentLatLng, asking for location permission first when needed.
 * onRequestPermissionsResult finishes that flow.
 */
package com.eltetix.ui.location.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.DialogFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.melnemex.R
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.utils.CompatUtils
import com.eltetix.utils.Utils
import com.eltetix.utils.extensions.safetyShow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Subclasses supply the five abstract hooks below and place mapFragment in their layout.
 */
@AndroidEntryPoint(BaseAnalyticsAppCompatActivity::class)
abstract class BaseGeolocationActivity : Hilt_BaseGeolocationActivity() {
    private val drawableMapBeautyPoint: BitmapDescriptor by lazy {
        CompatUtils.bitmapDescriptorFromResource(this, R.drawable.ic_marker_beauty_selected_old)
    }
    private val drawableMapBeautyPointNotSelected: BitmapDescriptor by lazy {
        CompatUtils.bitmapDescriptorFromResource(this, R.drawable.ic_marker_beauty_unselected_old)
    }

    @Inject
    lateinit var placesManager: PlacesManager
    /**
     * Assigned only by the two launch methods, and userRequestCenterLocation reads it. The
     * permission result path only follows a request made from those methods, so the field is set
     * by then.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    val mapFragment: SupportMapFragment = SupportMapFragment.newInstance()
    /**
     * Stays null until the map-ready callback runs, so any member using it must handle null.
     */
    var map: GoogleMap? = null
    var resultDialog: DialogFragment? = null
    /**
     * Never assigned in this class. It is read as the fallback center when permission is granted
     * or refused.
     */
    var currentLatLng: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every map listener is installed inside this callback, so nothing below fires before the
        // map exists.
        mapFragment.getMapAsync { map ->
            with(map) {
                this@BaseGeolocationActivity.map = this
                uiSettings.isMapToolbarEnabled = false
                uiSettings.isZoomControlsEnabled = true
                uiSettings.isTiltGesturesEnabled = true
                uiSettings.isIndoorLevelPickerEnabled = false
            }

            // With no selected country, bounds stays null and the camera update below goes to the
            // catch block.
            val countryCode = SessionPrefs.countrySelected
            var bounds: LatLngBounds? = null
            if (countryCode == null) {
                bounds = null
            } else {bounds = Utils.countryLatLngBoundsFromCountryCode(countryCode)}
            // Runs after the UI settings are applied but before the style, the camera framing and
            // the listeners are set.
            onMapPrepared()

            val parent = findViewById<FrameLayout>(R.id.mapFragmentView)
            // post delays the style and camera framing until the parent view has been processed.
            // Any exception from the camera update is printed and the camera is left as it was.
            parent?.post {
                map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(this@BaseGeolocationActivity, R.raw.map_style))
                try { map?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(bounds, 0))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Reports the current camera target as the chosen point, without address data.
            val runnablePositionHandler: () -> Unit = {
                val target = map.cameraPosition.target
                handleLatitudeLongitude(target?.latitude, target?.longitude)
            }

            val handler = Handler()
            // Same instance for post and remove so a new idle event cancels the pending update
            val positionRunnable = Runnable { runnablePositionHandler() }
            // Only gesture starts set this flag, so programmatic moves such as the initial
            // animateCamera never trigger a report.
            var cameraMoveByTouchActivated = false
            map.setOnCameraMoveStartedListener { reason ->
                if (reason == REASON_GESTURE) {
                    cameraMoveByTouchActivated = true
                    // Lifts the marker 50 px and shrinks its shadow to 70% by 60% to show it is
                    // being dragged.
                    findViewById<ImageView>(R.id.mapFixedCenterMarker)?.translationY = -50f
                    findViewById<ImageView>(R.id.mapFixedCenterMarkerShadow)?.scaleX = 0.7f
                    findViewById<ImageView>(R.id.mapFixedCenterMarkerShadow)?.scaleY = 0.6f
                    onCameraMove()
                }
            }
            map.setOnCameraIdleListener {
                if (cameraMoveByTouchActivated) {
                    cameraMoveByTouchActivated = false
                    // Debounces idle events: idle at 0 ms and again at 300 ms gives one report at
                    // 800 ms.
                    handler.removeCallbacks(positionRunnable)
                    handler.postDelayed(positionRunnable, 500)
                    findViewById<ImageView>(R.id.mapFixedCenterMarker)?.translationY = 0f
                    findViewById<ImageView>(R.id.mapFixedCenterMarkerShadow)?.scaleX = 1f
                    findViewById<ImageView>(R.id.mapFixedCenterMarkerShadow)?.scaleY = 1f
                    onCameraMoved()
                }
            }
            // Both center marker views are shown only once the map is ready.
            findViewById<ImageView>(R.id.mapFixedCenterMarker)?.visible()
            findViewById<ImageView>(R.id.mapFixedCenterMarkerShadow)?.visible()
            // Returning true consumes the click, so the map skips its default marker behavior and
            // only onMarkerClicked runs.
            map.setOnMarkerClickListener { marker ->
                onMarkerClicked(marker)
                true
            }
        }
    }

    /**
     * Does nothing before the map is ready.
     */
    fun setAllGesturesEnabled(enabled: Boolean) {
        map?.uiSettings?.setAllGesturesEnabled(enabled)
    }

    /**
     * With permission, centers on the last known device location. Without it, starts the
     * permission request.
     */
    fun launchCenterMyPosition() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        centerPositionIfGrantedPermissions({ userRequestCenterLocation { latitude:Double, longitude:Double ->
            handleLatitudeLongitude(latitude, longitude) } }, { requestLocationUpdatedPermissionAndUpdateMap() })
    }

    /**
     * Same as launchCenterMyPosition, but with permission it centers on currentLatLng and does
     * nothing if that is null.
     */
    fun launchCenterCurrentLatLng(){
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        centerPositionIfGrantedPermissions({currentLatLng?.let {
            handleLatitudeLongitude(it.latitude, it.longitude)}}, { requestLocationUpdatedPermissionAndUpdateMap() })
    }

    /**
     * If permission is missing and fallback is null, nothing happens.
     */
    private fun centerPositionIfGrantedPermissions(callback: () -> Unit, fallback: (() -> Unit)?) {
        if (arePermissionsGranted()) {
            callback.invoke()
        } else {
            fallback?.invoke()
        }
    }

    /**
     * lastLocation can succeed with null when no fix is cached; then onLastLocation is never
     * called.
     */
    @SuppressLint("MissingPermission")
    private fun userRequestCenterLocation(onLastLocation: (Double, Double) -> Unit) {
        fusedLocationClient.lastLocation.addOnSuccessListener { location : Location? ->
            location?.let {onLastLocation(location.latitude, location.longitude)}
        }
    }

    private fun requestLocationUpdatedPermissionAndUpdateMap() {
        // Shows the rationale dialog only when the platform asks for one. Cancel falls back to
        // onCancelPermissions.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setTitle(R.string.required_permission_location_rationale_title)
                .setMessage(R.string.required_permission_location_rationale)
                .setNegativeButton(R.string.cancel, { _, _ -> onCancelPermissions() })
                .setPositiveButton(R.string.ok, { dialog, _ ->
                    ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        REQUEST_CODE_LOCATION_PERMISSION)
                    dialog.dismiss()
                }).safetyShow(activity)
        } else {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE_LOCATION_PERMISSION)
        }
    }

    /**
     * This checks the current permission state instead of grantResults, so a coarse grant alone
     * also counts as granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_LOCATION_PERMISSION -> {
                if (arePermissionsGranted()) {
                    // Prefers currentLatLng. Only when it is null does it ask the fused client for
                    // the last location.
                    currentLatLng?.apply { handleLatitudeLongitude(latitude, longitude) }
                        ?: userRequestCenterLocation { latitude, longitude ->
                            handleLatitudeLongitude(latitude, longitude)
                        }
                } else onCancelPermissions()
            }
        }
    }

    /**
     * Both coordinates may be null here, so handleLatitudeLongitude must accept a null point.
     */
    private fun onCancelPermissions() {
        handleLatitudeLongitude(currentLatLng?.latitude, currentLatLng?.longitude)
    }

    /**
     * Either fine or coarse permission counts as granted, although the requests above ask only for
     * fine.
     */
    private fun arePermissionsGranted(): Boolean {
        return (PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Receives every chosen point: from camera idle, from device location, from currentLatLng, or
     * null values after a denial.
     */
    abstract fun handleLatitudeLongitude(latitude: Double?, longitude: Double?,
         hasNumberAddress :Boolean? = null, address: String? = null)
    abstract fun onMapPrepared()
    abstract fun onMarkerClicked(marker: Marker)
    abstract fun onCameraMove()
    abstract fun onCameraMoved()

    companion object {
        // Used to request the permission and to match its answer in onRequestPermissionsResult.
        const val REQUEST_CODE_LOCATION_PERMISSION = 386
    }
}
