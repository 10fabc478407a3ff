package com.melnemex.core.data.repository

import arrow.core.Either
import com.eltetix.backend.BackendServer
import com.google.android.libraries.places.api.model.Place
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The address search (laundry and select-hub screens) finds addresses of the user's country by
 * what is typed, and a picked suggestion gives its position: the app's GeoRetriever, as the started
 * app builds it over Places, answered from the backend stand-in's geocoding data.
 */
@RunWith(RobolectricTestRunner::class)
class GeoRetrieverTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.startLocal()
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("eltetix.baseUrl")
    }

    @Test
    fun typedAddressGivesTheCountrysAddressesAndAPickedOneItsPosition() {
        val geoRetriever = KoinContextHandler.get().get<GeoRetrieverRepository>()

        val predictions = onMainLooper { geoRetriever.getAutoCompletePredictionsF("ES", "Calle de Alcalá", null, false).first()!! }
        assertEquals(listOf("pl-mad-alcala-50", "pl-mad-alcala"), predictions.map { it.placeId })
        assertEquals("Calle de Alcalá", predictions[0].getPrimaryText(null).toString())

        val place = (onMainLooper { geoRetriever.getPlaceByPlaceId("pl-mad-alcala-50", Place.Field.NAME) } as Either.Right).b.place
        assertEquals(40.4189, place.latLng!!.latitude, 1e-6)
        assertEquals(-3.6969, place.latLng!!.longitude, 1e-6)
    }

    /** Places answers on the main looper: it runs while the call waits, as on a device. */
    private fun <T> onMainLooper(call: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { call() }
        repeat(500) {
            if (result.isCompleted) return runBlocking { result.await() }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("No answer from Places")
    }
}
