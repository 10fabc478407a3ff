package com.google.firebase.remoteconfig

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Remote Config stand-in answers from the values file the app ships
 * (res/xml/remote_config_defaults.xml) once fetched and activated, and from the app's in-code
 * defaults for the keys that file leaves out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigStandInTest {

    @Test
    fun activatedValuesComeFromTheShippedFileAndWinOverInAppDefaults() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
        )
        config.setDefaultsAsync(
            mapOf(
                "android_mapsApiKey" to "",
                "android_languageConfig" to "{\"countries\":[]}",
                "laundry_providersWithoutSubscriptions" to listOf("HUB1")
            )
        )
        val fetch = config.fetchAndActivate()

        assertTrue(fetch.isComplete && fetch.isSuccessful)
        assertEquals("local-geocoding", config.getString("android_mapsApiKey"))
        assertEquals("[]", config.getString("laundry_providersWithoutSubscriptions"))
        assertTrue(config.getBoolean("fitAttendantsFeature"))
        assertEquals(24L, config.getLong("worksCancelBookingPriorHours"))
        // Left out of the file: the in-app default stays.
        assertEquals("{\"countries\":[]}", config.getString("android_languageConfig"))
        // Neither in the file nor a default: Remote Config's static fallback.
        assertEquals("", config.getString("no_such_key"))
        assertEquals(0L, config.getLong("no_such_key"))
        // A second fetch brings the same values: nothing new is activated.
        assertFalse(config.fetchAndActivate().result!!)
    }
}
