/*
 * Turns an autocomplete search into domain Place items by mapping each repository prediction to
 * its id, primary text and secondary text. Any exception becomes Either.Left.
 */
package com.melnemex.core.data.usecase

import arrow.core.Either
import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.data.repository.GeoRetrieverRepository
import com.melnemex.core.domain.model.misc.Place

class GetPlacesFromGeoUseCase(
    private val geoRetrieverRepository: GeoRetrieverRepository
) {
    suspend operator fun invoke(countryCode: String, input: String, latLng: LatLng? = null): Either<Throwable, List<Place>> {
        return try {

            val allAutocompletePredictions = geoRetrieverRepository.getAutoCompletePredictions(
                countryCode,
                input,
                latLng
            )

            // A null prediction list still yields Right(emptyList()), so callers cannot tell a
            // failed lookup from no matches.
            Either.Right(
                allAutocompletePredictions
                    ?.map {
                        Place(
                            it.placeId,
                            it.getPrimaryText(null).toString(),
                            it.getSecondaryText(null).toString()
                        )
                    } ?: emptyList()
            )
        } catch (ex: Exception) {
            // The exception is printed and then returned, not rethrown.
            ex.printStackTrace()
            Either.Left(ex)
        }
    }
}
