// Stand-in for the Google Places SDK, old API generation (com.google.android.libraries.places; the
// served 6.x no longer has TypeFilter, Place.Type, setCountry or getLatLng). Its PlacesClient
// answers from Google's geocoding web service (GET /maps/api/geocode/json), the same call the app
// makes itself; the base-URL setting (Java system property eltetix.baseUrl, as the app's
// BaseUrlSetting reads it) points that call at the local backend stand-in.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.GeocodingPlacesClient
import com.google.android.libraries.places.api.net.PlacesClient

object Places {

    private var apiKey: String? = null

    /** Must run once, before createClient, as with the SDK. */
    @JvmStatic
    @Synchronized
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    @Synchronized
    fun createClient(context: Context): PlacesClient {
        val key = checkNotNull(apiKey) { "Places must be initialized first." }
        return GeocodingPlacesClient(key)
    }
}
