/*
 * Grants fine location permission to a bare Activity and calls LocationUtils.getLocationUser with
 * a success lambda that ignores its two arguments and a failure lambda that sets a flag. With the
 * permission granted and no last location known, the test expects the failure path.
 */
package com.eltetix.utils

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationUtilsTest {

    @Test
    fun withPermissionButNoLastLocationTheCallerHearsAFailure() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        var failed = false
        LocationUtils.getLocationUser(activity, { _, _ -> }, { failed = true })
        // Running pending main-looper work lets a callback posted there set the flag before the
        // assert.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed)
    }
}
