// Part of the Places stand-in (see api/Places.kt): the client. Predictions are the geocoding
// results for the query (limited to the country and biased to the bounds, as asked), filtered by
// the request's type filter; a place is the geocoding result for its place id. Calls run off the
// main thread and the Task's listeners are called back as the SDK's are.
package com.google.android.libraries.places.api.net

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

internal class GeocodingPlacesClient(private val apiKey: String) : PlacesClient {

    override fun findAutocompletePredictions(
        request: FindAutocompletePredictionsRequest
    ): Task<FindAutocompletePredictionsResponse> = Tasks.call(executor) {
        // The request's origin is never sent or used, so no prediction gets the straight-line
        // distance that the Places SDK works out from it.
        val url = geocodeUrl().apply {
            addQueryParameter("address", request.query)
            request.country?.let { addQueryParameter("components", "country:$it") }
            request.locationBias?.let {
                addQueryParameter(
                    "bounds",
                    "${it.southwest.latitude},${it.southwest.longitude}|${it.northeast.latitude},${it.northeast.longitude}"
                )
            }
        }.build()
        val predictions = geocode(url)
            .filter { result -> request.typeFilter.accepts(result.types.orEmpty()) }
            .mapNotNull { result ->
                val placeId = result.placeId ?: return@mapNotNull null
                val (primary, secondary) = result.splitAddress()
                AutocompletePrediction(placeId, primary, secondary, result.placeTypes())
            }
        FindAutocompletePredictionsResponse(predictions)
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> = Tasks.call(executor) {
        val url = geocodeUrl().addQueryParameter("place_id", request.placeId).build()
        val result = geocode(url).firstOrNull() ?: throw IOException("NOT_FOUND: ${request.placeId}")
        val location = result.geometry?.location
        // Id, name and position are filled whatever request.placeFields names, where the Places
        // SDK returns only the fields asked for.
        FetchPlaceResponse(
            Place(
                id = result.placeId ?: request.placeId,
                name = result.splitAddress().first,
                latLng = location?.let { LatLng(it.lat, it.lng) }
            )
        )
    }

    private fun geocodeUrl(): HttpUrl.Builder {
        val base = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: GOOGLE_APIS
        return "${base.trimEnd('/')}/maps/api/geocode/json".toHttpUrl().newBuilder()
            .addQueryParameter("key", apiKey)
    }

    /**
     * Each failure here, whether an HTTP error, an empty answer or a geocoding status other than
     * OK or ZERO_RESULTS, ends the Task with an IOException, where the Places SDK fails its Task
     * with an ApiException holding a status.
     */
    private fun geocode(url: HttpUrl): List<GeocodeResult> {
        http.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Geocoding HTTP ${response.code}")
            val body = gson.fromJson(response.body?.string(), GeocodeResponse::class.java)
                ?: throw IOException("Empty geocoding answer")
            return when (body.status) {
                "OK" -> body.results.orEmpty()
                "ZERO_RESULTS" -> emptyList()
                else -> throw IOException("Geocoding status ${body.status}")
            }
        }
    }

    private fun TypeFilter?.accepts(types: List<String>): Boolean = when (this) {
        null -> true
        TypeFilter.ADDRESS -> types.any { it in ADDRESS_TYPES }
        TypeFilter.ESTABLISHMENT -> types.any { it in ESTABLISHMENT_TYPES }
    }

    /** Street, route and establishment types as given; every non-establishment result is a geocode. */
    private fun GeocodeResult.placeTypes(): List<Place.Type> {
        val given = types.orEmpty()
        val mapped = given.mapNotNull {
            when (it) {
                "street_address" -> Place.Type.STREET_ADDRESS
                "route" -> Place.Type.ROUTE
                in ESTABLISHMENT_TYPES -> Place.Type.ESTABLISHMENT
                else -> null
            }
        }.distinct()
        return if (Place.Type.ESTABLISHMENT in mapped) mapped else mapped + Place.Type.GEOCODE
    }

    /** "Calle Mayor 5, 28013 Madrid, Spain" gives "Calle Mayor 5" and "28013 Madrid, Spain". */
    private fun GeocodeResult.splitAddress(): Pair<String, String> {
        val address = formattedAddress.orEmpty()
        return address.substringBefore(", ") to address.substringAfter(", ", "")
    }

    private class GeocodeResponse(val status: String?, val results: List<GeocodeResult>?)

    private class GeocodeResult(
        @SerializedName("place_id") val placeId: String?,
        @SerializedName("formatted_address") val formattedAddress: String?,
        val types: List<String>?,
        val geometry: Geometry?
    )

    private class Geometry(val location: Location?)

    private class Location(val lat: Double, val lng: Double)

    companion object {
        /** The app's base-URL setting (com.eltetix.data.network.api.BaseUrlSetting). */
        private const val BASE_URL_PROPERTY = "eltetix.baseUrl"
        private const val GOOGLE_APIS = "https://maps.googleapis.com"
        private val ADDRESS_TYPES = setOf("street_address", "route", "premise", "subpremise")
        private val ESTABLISHMENT_TYPES = setOf("establishment", "point_of_interest")
        private val executor = Executors.newCachedThreadPool { task ->
            Thread(task, "places-geocoding").apply { isDaemon = true }
        }
        private val http = OkHttpClient()
        private val gson = Gson()
    }
}
