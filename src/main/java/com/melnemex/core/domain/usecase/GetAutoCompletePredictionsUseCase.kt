/*
 * Emits Places autocomplete predictions for a query as a Flow. It takes a country code, an
 * optional current LatLng and a flag for using the country acronym, and an emitted list may be
 * null.
 */
package com.melnemex.core.domain.usecase

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

interface GetAutoCompletePredictionsUseCase {

    suspend operator fun invoke(
        countryCode: String,
        query: String,
        currentLocation: LatLng?,
        usingCountryAcronym: Boolean
    ): Flow<ArrayList<AutocompletePrediction>?>
}
