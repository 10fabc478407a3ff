/*
 * Context and activity helpers covering several areas: pixel conversion, the current locale,
 * toasts, location permission and provider checks, keyboard hiding, and adding fragments. Each one
 * is a standalone extension that reads system services or resources at call time. They share no
 * state, and there is no required call order.
 */
package com.melnemex.generic.framework.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to pixels for this context's screen.
 */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

/**
 * Same conversion as [dpToPx].
 */
fun Context.dip(value: Int): Int = dpToPx(value)

/**
 * The first locale of this context's configuration.
 */
fun Context.getLocale(): Locale =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // locales lists the user's preferences in order, and index 0 is the one resources use
        // first.
        resources.configuration.locales[0]
    } else {
        // Before API 24, the configuration holds only this single locale.
        @Suppress("DEPRECATION")
        resources.configuration.locale
    }

/**
 * Takes only a string resource id. The toast shows through this context, so calling it on an
 * application context also works.
 */
fun Context.toast(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

/**
 * Checks fine location only, so a user who granted only approximate location gets false.
 */
fun Context.isAccessFineLocationEnabled(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

/**
 * Whether the device's GPS or network location is switched on.
 */
fun Context.isLocationEnabled(): Boolean {
    // A missing or unexpected location service counts as disabled instead of throwing.
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    // Either provider is enough. With GPS off and network location on, the result is still true.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

/**
 * Hides the soft keyboard from the focused view, if any.
 */
fun Activity.hideKeyboard() {
    // With nothing focused, the decor view's token still identifies this window's keyboard. The
    // function returns early only if there is no window.
    val view = currentFocus ?: window?.decorView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * commit is asynchronous, so the fragment is not added until the transaction runs. After the
 * activity has saved its state, commit throws IllegalStateException.
 */
fun FragmentActivity.addFragment(@IdRes frameLayoutId: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction()
        .add(frameLayoutId, fragment)
        .commit()
}
