package com.melnemex.core.data.repository

import arrow.core.Either
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import kotlinx.coroutines.flow.Flow

/**
 * Both searches give null when the lookup fails. The Flow variant's withoutTypeFilter is false when
 * omitted. Only getPlaceByPlaceId returns failures as Either.Left.
 */
interface GeoRetrieverRepository {
    suspend fun getPlaceById(id: String, placeField: Place.Field): FetchPlaceResponse
    suspend fun getPlaceByPlaceId(id: String, placeField: Place.Field): Either<Throwable, FetchPlaceResponse>
    suspend fun getAutoCompletePredictions(countryCode: String, address: String, latLng: LatLng?): ArrayList<AutocompletePrediction>?
    suspend fun getAutoCompletePredictionsF(countryCode: String, address: String, latLng: LatLng?, withoutTypeFilter: Boolean = false): Flow<ArrayList<AutocompletePrediction>?>
}
