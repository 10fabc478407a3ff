/*
 * Turns coordinates or place names into geocoding results from a Google geocoding service. Before
 * each request, getMapsApiKey reads the Maps API key from Firebase Remote Config, and a missing or
 * unfilled key ends the request with no network call. The callback methods block only while the
 * key is fetched and the call is enqueued, then report a result list or null through ApiCallback.
 * The suspend methods return Either, where Left holds an Exception, and two of them turn the
 * results into an android.location.Address.
 */
package com.melnemex.core.data.repository

import android.location.Address
import arrow.core.Either
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.domain.model.newmodel.GeocodeLocation
import com.melnemex.core.domain.model.newmodel.ResponseGeocode
import com.melnemex.core.domain.model.newmodel.toAddresses
import com.melnemex.core.network.api.ApiCallback
import com.melnemex.core.network.api.service.thirdparty.GoogleApiService
import com.melnemex.generic.framework.extension.isFilled
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.koin.core.KoinComponent
import org.koin.core.inject

class GeolocationNetworkDatasource @Inject constructor(
    val googleApiService: GoogleApiService
) : KoinComponent {

    /**
     * Resolved lazily from Koin by inject(), so Koin must be able to provide it by the time the
     * first lookup calls getMapsApiKey.
     */
    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource by inject()

    /**
     * Coordinates go out as one "lat,lng" string, so 52.5 and 13.4 become "52.5,13.4". The
     * callback gets the results on success, or null on an error, a null response or a bad key.
     */
    fun findLocationByLatitudeLongitude(
        latitude: Double,
        longitude: Double,
        callback: (List<GeocodeLocation>?) -> Unit
    ) = runBlocking {
        // A null key reaches callback(null) through the elvis branch, and a key that fails
        // isFilled reaches it through the else branch.
        getMapsApiKey()?.let { apiKey ->
            if (apiKey.isFilled()) {
                googleApiService
                    .findLocationByLatitudeLongitude(
                        "$latitude,$longitude",
                        apiKey
                    )
                    .enqueue(object : ApiCallback<ResponseGeocode>() {
                        override fun onSuccess(response: ResponseGeocode?) = callback(
                            response?.results
                        )

                        override fun onError(error: Error) = callback(null)
                    })
            } else {
                callback(null)
            }
        } ?: callback(null)
    }

    @Deprecated(
        "Use findLocationByAddressNameSuspended()"
    )
    /**
     * Uses the same key check and callback contract as findLocationByLatitudeLongitude, with the
     * raw address name sent as the query.
     */
    fun findLocationByAddressName(
        addressName: String,
        callback: (List<GeocodeLocation>?) -> Unit
    ) = runBlocking {
        getMapsApiKey()?.let { apiKey ->
            if (apiKey.isFilled()) {
                googleApiService
                    .findLocationByAddressName(addressName, apiKey)
                    .enqueue(object : ApiCallback<ResponseGeocode>() {
                        override fun onSuccess(response: ResponseGeocode?) = callback(
                            response?.results
                        )

                        override fun onError(error: Error) = callback(null)
                    })
            } else {
                callback(null)
            }
        } ?: callback(null)
    }

    /**
     * Right holds the service's results list as returned, and this method produces Left only for a
     * missing or unfilled key.
     */
    suspend fun findLocationByAddressNameSuspended(addressName: String): Either<Throwable, List<GeocodeLocation>> =
        getMapsApiKey()
            .takeIf { it.isFilled() }
            ?.let { apiKey ->
                Either.right(
                    googleApiService.findLocationByAddressNameSuspended(addressName, apiKey)
                        .results
                )
            } ?: run {
            // The return inside run exits the whole function, so this Left becomes the result
            // whenever takeIf yields null.
            return Either.left(Exception("mapsApiKey was not filled"))
        }

    suspend fun getAddressByNameSuspended(addressName: String): Either<Exception, Address> =
        getMapsApiKey()
            .takeIf { it.isFilled() }
            ?.let { apiKey ->
                try {
                    with(
                        googleApiService.findLocationByAddressNameSuspended(
                            addressName,
                            apiKey
                        ).results
                    ) {
                        // Succeeds only when there is at least one result and the first has a
                        // formattedAddress, and then returns the first converted Address.
                        if (isNotEmpty() && get(0).formattedAddress != null) {
                            Either.right(toAddresses()[0])
                        } else {
                            Either.left(
                                Exception("response is empty")
                            )
                        }
                    }
                } catch (e: Exception) {
                    // The message is the method name followed directly by the localized message,
                    // with no separator.
                    Either.left(Exception("getAddressByNameSuspended" + e.localizedMessage))
                }
            } ?: run {
            return Either.left(Exception("mapsApiKey was not filled"))
        }

    suspend fun getAddressByLatitudeLongitude(
        latitude: Double,
        longitude: Double
    ): Either<Exception, Address> =
        getMapsApiKey()
            .takeIf { it.isFilled() }
            ?.let { apiKey ->
                try {
                    with(
                        googleApiService.findLocationByLatitudeLongitudeSuspended(
                            "$latitude,$longitude",
                            apiKey
                        ).results
                    ) {
                        // Prefers an address with a street. If the converted thoroughfares are
                        // null, "Main St" and null, the second address is returned, and if none
                        // has one, the first is.
                        if (isNotEmpty() && get(0).formattedAddress != null) {
                            with(toAddresses()) {
                                Either.right(
                                    this.firstOrNull { it.thoroughfare != null }
                                        ?: this[0]
                                )
                            }
                        } else {
                            Either.left(
                                Exception("response is empty")
                            )
                        }
                    }
                } catch (e: Exception) {
                    Either.left(Exception("getAddressByLatitudeLongitude" + e.localizedMessage))
                }
            } ?: run {
            return Either.left(Exception("mapsApiKey was not filled"))
        }

    /**
     * On Left it records a tracking event and yields null, which callers treat the same as an
     * unfilled key.
     */
    private suspend fun getMapsApiKey(): String? =
        when (val mapsApiKeyResult = remoteConfigFirebaseDatasource.getMapsApiKey()) {
            is Either.Right -> mapsApiKeyResult.b

            is Either.Left -> {
                // The error tracker is resolved from Koin only on this failure path.
                val errorTrackerComponent: ErrorTrackerComponent by inject()
                errorTrackerComponent.trackError(
                    NonStandardErrorEvent("GEOLOCATION_NETWORK_DATASOURCE_MAPS_API_KEY_IS_NULL")
                )
                null
            }
        }
}
