/*
 * Dagger module for the address search screen. It provides the search-history read and write use
 * cases backed by AddressLaundryRepository, the autocomplete use case backed by GeoRetriever, the
 * session country code, and two screen arguments read from SavedStateHandle.
 */
package com.melnemex.laundry.di

import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.data.repository.GeoRetriever
import com.melnemex.core.data.usecase.GetAutoCompletePredictionsUseCaseImpl
import com.melnemex.core.domain.usecase.GetAutoCompletePredictionsUseCase
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.laundry.data.GetSearchAddressHistoricalUseCaseImpl
import com.melnemex.laundry.data.PutSearchAddressHistoricalUseCaseImpl
import com.melnemex.laundry.domain.repository.AddressLaundryRepository
import com.melnemex.laundry.domain.usecase.GetSearchAddressHistoricalUseCase
import com.melnemex.laundry.domain.usecase.PutSearchAddressHistoricalUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SearchAddressModule {

    @Provides
    fun putSuggestedAddressProvider(
        repository: AddressLaundryRepository
    ): PutSearchAddressHistoricalUseCase {
        return PutSearchAddressHistoricalUseCaseImpl(
            repository = repository
        )
    }
    @Provides
    fun getSuggestedAddressProvider(
        repository: AddressLaundryRepository
    ): GetSearchAddressHistoricalUseCase {
        return GetSearchAddressHistoricalUseCaseImpl(
            repository = repository
        )
    }

    @Provides
    fun getAutoCompletePredictionsUseCaseProvider(
        geoRetriever: GeoRetriever
    ): GetAutoCompletePredictionsUseCase {
        return GetAutoCompletePredictionsUseCaseImpl(geoRetriever)
    }
    /**
     * Bound as an unqualified String, so any unqualified String injected from this graph receives
     * the country code, read from SessionPrefs each time the provider runs.
     */
    @Provides
    fun sessionPrefsProvider(): String {
        return SessionPrefs.countryCode
    }
    /**
     * Reads the key "extraLatLng", which differs from the qualifier name. It yields null when the
     * key is absent.
     */
    @Provides
    @Named("locationLatLng")
    fun addressLatLngProvider(stateHandle: SavedStateHandle): LatLng? {
        return stateHandle["extraLatLng"]
    }
    /**
     * The qualifier and the saved-state key share the name "extraAddress". The result is null when
     * no such argument was passed to the screen.
     */
    @Provides
    @Named("extraAddress")
    fun addressProvider(stateHandle: SavedStateHandle): String? {
        return stateHandle["extraAddress"]
    }

}
