package com.eltetix.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import androidx.core.content.PermissionChecker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

internal object LocationUtils {
    /**
     * Left [onSuccess] return, to allow you to apply changes based on the last user coordinates
     */
    fun getLocationUser(
        activity: Activity,
        onSuccess: (latitude: Double, longitude: Double) -> (Unit),
        onFailed: () -> (Unit)
    ) {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(activity)
        getUserLastLocationIfGrantedPermissions(
            activity,
            {
                // onFailed also runs when there is no last location or the task fails.
                userRequestLocation(fusedLocationProviderClient, { latitude: Double,
                    longitude: Double ->
                    onSuccess(latitude, longitude)
                }, onFailed)
            },
            { onFailed() })
    }

    private fun getUserLastLocationIfGrantedPermissions(
        activity: Activity,
        callback: () -> Unit,
        fallback: (() -> Unit)?
    ) {
        // Either fine or coarse permission is enough to read the last location.
        if (PermissionChecker.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PermissionChecker.PERMISSION_GRANTED || PermissionChecker.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PermissionChecker.PERMISSION_GRANTED
        ) {
            callback.invoke()
        } else {
            fallback?.invoke()
        }
    }

    /**
     * Get the user's last known location
     * Left [onLastLocation] return, to allow you to apply changes based on the last user coordinates
     */
    @SuppressLint("MissingPermission")
    private fun userRequestLocation(
        fusedLocationClient: FusedLocationProviderClient,
        onLastLocation: (latitude: Double, longitude: Double) -> Unit,
        onNoLocation: () -> Unit
    ) {
        // lastLocation is null when no fix is cached; then, as on a failed task, onNoLocation runs.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                location?.let {
                    onLastLocation(it.latitude, it.longitude)
                } ?: onNoLocation()
            }
            .addOnFailureListener { onNoLocation() }
    }
}
