/*
 * Exposes autocomplete place predictions as a use case by delegating to GeoRetriever, so callers
 * get a Flow whose emitted lists may be null rather than a single suspended result.
 */
package com.melnemex.core.data.usecase

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.melnemex.core.data.repository.GeoRetriever
import com.melnemex.core.domain.usecase.GetAutoCompletePredictionsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAutoCompletePredictionsUseCaseImpl @Inject constructor(
    private val geoRetriever: GeoRetriever
) : GetAutoCompletePredictionsUseCase {

    /**
     * Calls the Flow variant. withoutTypeFilter has no default here and is passed to GeoRetriever
     * unchanged.
     */
    override suspend operator fun invoke(countryCode: String, address: String, latLng: LatLng?, withoutTypeFilter: Boolean): Flow<ArrayList<AutocompletePrediction>?> {
        // The Flow is returned as GeoRetriever builds it, so every emission, null included,
        // reaches the caller unchanged.
        return geoRetriever.getAutoCompletePredictionsF(countryCode, address, latLng, withoutTypeFilter)
    }
}
