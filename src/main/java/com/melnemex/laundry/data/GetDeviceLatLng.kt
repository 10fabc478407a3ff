/*
 * Gets the device's last known position for an AppCompatActivity. getLatLng first checks both
 * location permissions. When they are granted, it checks the GPS provider and then asks the fused
 * location client for its last location, passing a LatLng or null to the callback. When they are
 * not granted, it launches the permission request and stores a continuation in permissionResponse,
 * which the launcher result runs later.
 */
package com.melnemex.laundry.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng

class GetDeviceLatLng(private val activity: AppCompatActivity) {

    /**
     * Both permissions must be granted for hasPermissions and the launcher result to count as
     * success.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(activity)
    }
    /**
     * Continuation for a pending permission request. The no-op default means a result arriving
     * with nothing pending does nothing.
     */
    private var permissionResponse: (Boolean) -> Unit = {}

    /**
     * Registered during construction, since AndroidX requires registerForActivityResult before the
     * activity reaches STARTED, so this object must be created early, such as in onCreate.
     */
    private val permReqLauncher: ActivityResultLauncher<Array<String>> = activity
        .registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Collapses the per-permission map to one Boolean, e.g. coarse granted but fine denied
            // gives false.
            permissionResponse(it.all { perm -> perm.value })
        }

    fun getLatLng(onGpsDisabled: () -> Unit, callbackLatLng: (LatLng?) -> Unit) {
        when {
            hasPermissions(permissions) -> {
                // A null result means no LocationManager was available, and it is treated the same
                // as GPS being off.
                when (isGPSEnabled(activity)) {
                    true -> requestLastLocation(
                        latLng =  callbackLatLng
                    )
                    false, null -> onGpsDisabled()
                }
            }
            else -> {
                permReqLauncher.launch(permissions)
                // launch returns before the user answers, so assigning this afterwards is still in
                // time. On grant it skips the GPS check done in the branch above; on denial the
                // caller gets null.
                permissionResponse = {
                    if (it)
                        requestLastLocation(
                            latLng = callbackLatLng
                        )
                    else callbackLatLng(null)
                }
            }
        }
    }
    /**
     * With an empty array, all returns true.
     */
    fun hasPermissions(permissions: Array<String> = this.permissions) : Boolean {
        return permissions.all { ContextCompat
            .checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
    }
    /**
     * Opens this app's system details page, where the user can grant permissions by hand after
     * denying them.
     */
    fun openPermissionsSettings() {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        ).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(it)
        }
    }
    private fun isGPSEnabled (mContext: Context): Boolean?{
        val locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return null
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    /**
     * Nothing here observes the user's return from settings, so getLatLng has to be called again.
     */
    fun enableGPS() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivity(intent)
    }

    /**
     * The lint permission check is suppressed; both callers in getLatLng reach this only after
     * hasPermissions is true or the request result is true.
     */
    @SuppressLint("MissingPermission")
    private fun requestLastLocation(latLng: (LatLng?) -> Unit) {
        // A missing cached fix arrives as null and is passed on as null. Only a success listener
        // is added, so on failure the callback never runs.
        fusedLocationClient.lastLocation.addOnSuccessListener {
            latLng(it?.toLatLng())
        }
    }

    private fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)
}
