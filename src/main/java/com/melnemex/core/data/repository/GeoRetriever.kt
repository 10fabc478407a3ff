/*
 * Adapts the Google Places client's Task callbacks to coroutines. The suspend functions resume
 * exactly once from a success or failure listener, and getAutoCompletePredictionsF emits the
 * listener result through a callbackFlow. Autocomplete requests use an optional origin point, and
 * from it build a bias box 0.05 degrees wide on each side. Autocomplete failures become null, not
 * an exception. Place lookups come in two forms: one throws on failure, the other returns an
 * Either.
 */
package com.melnemex.core.data.repository

import android.util.Log
import arrow.core.Either
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.Place.Field.ID
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GeoRetriever(
    val placesClient: PlacesClient
) : GeoRetrieverRepository {

    override suspend fun getAutoCompletePredictions(
        countryCode: String,
        address: String,
        latLng: LatLng?
    ): ArrayList<AutocompletePrediction>? =
        suspendCoroutine { cont ->
            val bounds = if (latLng == null) {
                null
            } else {
                RectangularBounds.newInstance(
                    LatLng(latLng.latitude - 0.05, latLng.longitude - 0.05),
                    LatLng(latLng.latitude + 0.05, latLng.longitude + 0.05),
                )
            }
            val request = FindAutocompletePredictionsRequest
                .builder()
                .setTypeFilter(TypeFilter.ESTABLISHMENT)
                .setTypeFilter(TypeFilter.ADDRESS)
                .setCountry(countryCode)
                .setLocationBias(bounds)
                .setOrigin(latLng)
                .setQuery(address)
                .build()
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    cont.resume(ArrayList(response.autocompletePredictions))
                }
                .addOnFailureListener {
                    // A failed request resumes with null, so callers get no exception or cause. A
                    // successful search with no matches gives an empty list, not null.
                    cont.resume(null)
                }
        }

    override suspend fun getAutoCompletePredictionsF(
        countryCode: String,
        address: String,
        latLng: LatLng?,
        withoutTypeFilter: Boolean
    ): Flow<ArrayList<AutocompletePrediction>?> =
        callbackFlow {
            val bounds = if (latLng == null) {
                null
            } else {
                RectangularBounds.newInstance(
                    LatLng(latLng.latitude - 0.05, latLng.longitude - 0.05),
                    LatLng(latLng.latitude + 0.05, latLng.longitude + 0.05),
                )
            }
            // Passing true sends a null type filter, so results are not limited by place type.
            // Passing false limits results to addresses.
            val request = if (withoutTypeFilter) {
                request(
                    null,
                    countryCode,
                    bounds,
                    latLng,
                    address
                )
            } else {
               request(
                   TypeFilter.ADDRESS,
                   countryCode,
                   bounds,
                   latLng,
                   address
               )
            }

            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    offer(ArrayList(response.autocompletePredictions))
                }
                .addOnFailureListener {
                    offer(null)
                }
            // Keeps the flow open after the single emission until the collector cancels. The flow
            // never completes on its own, so collectors should take one value or cancel it.
            awaitClose()
        }

    /**
     * Forwards each nullable argument to the builder unchanged. Both autocomplete paths in
     * getAutoCompletePredictionsF build their request through this helper.
     */
    fun request(
        typeFilter: TypeFilter?,
        countryCode: String?,
        bounds: RectangularBounds?,
        latLng: LatLng?,
        address: String
    ) : FindAutocompletePredictionsRequest  =
                    FindAutocompletePredictionsRequest
                    .builder()
                    .setTypeFilter(typeFilter)
                    .setCountry(countryCode)
                    .setLocationBias(bounds)
                    .setOrigin(latLng)
                    .setQuery(address)
                    .build()



    /**
     * Asks for the place's ID plus the one requested field. On failure, the coroutine resumes with
     * the exception, which the caller must catch.
     */
    @Deprecated(message = "Use getPlaceByPlaceId to use Either", ReplaceWith("getPlaceByPlaceId"))
    override suspend fun getPlaceById(
        id: String, place: Place.Field
    ): FetchPlaceResponse = suspendCoroutine { cont ->
        val request = FetchPlaceRequest.newInstance(id, listOf(ID, place))
        try {
            placesClient.fetchPlace(request).addOnSuccessListener { response ->
                cont.resume(response)
            }.addOnFailureListener { error ->
                error.localizedMessage?.let { Log.e("getPlaceById", it) }
                cont.resumeWithException(error)
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { Log.e("getPlaceById", it) }
            cont.resumeWithException(e)
        }
    }

    /**
     * Requests the same fields as getPlaceById, but reports every outcome as a value. Success
     * becomes Right, and a listener failure becomes Left holding the original exception.
     */
    override suspend fun getPlaceByPlaceId(
        id: String, place: Place.Field
    ): Either<Throwable, FetchPlaceResponse> = suspendCoroutine { cont ->
        val request = FetchPlaceRequest.newInstance(id, listOf(ID, place))
        try {
            placesClient.fetchPlace(request).addOnSuccessListener { response ->
                cont.resume(Either.Right(response))
            }.addOnFailureListener { error ->
                cont.resume(Either.Left(error))
            }
        } catch (e: Exception) {
            // A synchronous exception is wrapped in a new Throwable whose cause is e, unlike
            // listener failures, which are passed through as they are. The log entry uses the
            // getPlaceById tag.
            cont.resume(Either.Left(Throwable(e)))
            e.localizedMessage?.let { Log.e("getPlaceById", it) }
        }
    }

}
