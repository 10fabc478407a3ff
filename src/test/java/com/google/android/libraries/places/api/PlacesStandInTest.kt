package com.google.android.libraries.places.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Places stand-in answers autocomplete and place details from the geocoding service that the
 * base-URL setting points at (here a small geocoder on localhost over three places).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlacesStandInTest {

    private class Entry(val id: String, val address: String, val country: String, val types: String, val lat: Double, val lng: Double)

    private val places = listOf(
        Entry("p1", "Calle Mayor 5, 28013 Madrid, Spain", "ES", "\"street_address\"", 40.4153, -3.7074),
        Entry("p2", "Calle Mayor, Alcala de Henares, Spain", "ES", "\"route\"", 40.4819, -3.3635),
        Entry("p3", "Cafe Mayor, Calle Mayor 9, Madrid, Spain", "ES", "\"establishment\",\"point_of_interest\"", 40.4155, -3.7080),
        Entry("p4", "Calle Mayor 1, Ciudad de Mexico, Mexico", "MX", "\"street_address\"", 19.4326, -99.1332)
    )
    private val queries = mutableListOf<Map<String, String>>()
    private lateinit var server: HttpServer

    @Before
    fun startGeocoder() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/maps/api/geocode/json") { exchange ->
            val query = exchange.requestURI.rawQuery.split("&").associate {
                val (k, v) = it.split("=", limit = 2)
                k to URLDecoder.decode(v, "UTF-8")
            }
            synchronized(queries) { queries += query }
            val country = query["components"]?.removePrefix("country:")
            val found = places.filter { place ->
                (query["place_id"]?.let { it == place.id } ?: true) &&
                    (query["address"]?.let { place.address.contains(it, ignoreCase = true) } ?: true) &&
                    (country?.let { it == place.country } ?: true)
            }
            val results = found.joinToString(",") {
                """{"place_id":"${it.id}","formatted_address":"${it.address}","types":[${it.types}],""" +
                    """"geometry":{"location":{"lat":${it.lat},"lng":${it.lng}}},"address_components":[]}"""
            }
            val body = """{"status":"${if (found.isEmpty()) "ZERO_RESULTS" else "OK"}","results":[$results]}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("eltetix.baseUrl", "http://127.0.0.1:${server.address.port}/")
        Places.initialize(ApplicationProvider.getApplicationContext(), "test-key")
    }

    @After
    fun stopGeocoder() {
        System.clearProperty("eltetix.baseUrl")
        server.stop(0)
    }

    @Test
    fun addressPredictionsComeFromTheGeocodingResultsOfTheCountry() {
        val client = Places.createClient(ApplicationProvider.getApplicationContext())
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.ADDRESS)
            .setCountry("ES")
            .setLocationBias(RectangularBounds.newInstance(LatLng(40.36, -3.75), LatLng(40.46, -3.65)))
            .setQuery("calle mayor")
            .build()

        val predictions = await(client.findAutocompletePredictions(request)).autocompletePredictions

        // The establishment and the Mexican address are left out.
        assertEquals(listOf("p1", "p2"), predictions.map { it.placeId })
        assertEquals("Calle Mayor 5", predictions[0].getPrimaryText(null).toString())
        assertEquals("28013 Madrid, Spain", predictions[0].getSecondaryText(null).toString())
        assertEquals(listOf(Place.Type.STREET_ADDRESS, Place.Type.GEOCODE), predictions[0].getPlaceTypes())
        assertEquals(Place.Type.ROUTE, predictions[1].getPlaceTypes().first())
        val sent = queries.single()
        assertEquals("country:ES", sent["components"])
        assertEquals("40.36,-3.75|40.46,-3.65", sent["bounds"])
        assertEquals("test-key", sent["key"])
    }

    @Test
    fun establishmentFilterKeepsOnlyEstablishments() {
        val client = Places.createClient(ApplicationProvider.getApplicationContext())
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.ESTABLISHMENT)
            .setCountry("ES")
            .setQuery("mayor")
            .build()

        val predictions = await(client.findAutocompletePredictions(request)).autocompletePredictions

        assertEquals(listOf("p3"), predictions.map { it.placeId })
        assertEquals(listOf(Place.Type.ESTABLISHMENT), predictions[0].getPlaceTypes())
    }

    @Test
    fun placeDetailsCarryThePositionOfThePlaceId() {
        val client = Places.createClient(ApplicationProvider.getApplicationContext())

        val place = await(client.fetchPlace(FetchPlaceRequest.newInstance("p4", listOf(Place.Field.ID, Place.Field.NAME)))).place

        assertEquals("p4", place.id)
        assertEquals("Calle Mayor 1", place.name)
        assertEquals(LatLng(19.4326, -99.1332), place.latLng)
    }

    @Test
    fun anUnknownPlaceIdFailsTheTask() {
        val client = Places.createClient(ApplicationProvider.getApplicationContext())

        val task = client.fetchPlace(FetchPlaceRequest.newInstance("nowhere", listOf(Place.Field.ID)))
        awaitCompletion(task)

        assertTrue(task.exception != null)
    }

    private fun <T> await(task: Task<T>): T {
        awaitCompletion(task)
        return task.result!!
    }

    /** The test runs on the main thread, where Tasks.await is refused. */
    private fun awaitCompletion(task: Task<*>) {
        val done = CountDownLatch(1)
        task.addOnCompleteListener(Executors.newSingleThreadExecutor()) { done.countDown() }
        assertTrue("task did not complete", done.await(10, TimeUnit.SECONDS))
    }
}
