/*
 * Dagger module that builds the map address screen's use cases. Two providers wrap a new
 * GeolocationNetworkDatasource around the injected GoogleApiService, one wraps the injected
 * AddressLaundryRepository, and one wraps an injected Geocoder. The last provider exposes the
 * SessionPrefs object. No provider is scoped, so Dagger runs the method for each injection, and
 * every run creates a new implementation instance.
 */
package com.melnemex.laundry.di

import android.location.Geocoder
import com.melnemex.core.data.repository.GeolocationNetworkDatasource
import com.melnemex.core.data.usecase.GetAddressByLatLngUseCaseImpl
import com.melnemex.core.data.usecase.GetLatLngFromLocationNameUseCaseImpl
import com.melnemex.core.domain.usecase.GetAddressByLatLngUseCase
import com.melnemex.core.domain.usecase.GetLatLngFromLocationNameUseCase
import com.melnemex.core.network.api.service.thirdparty.GoogleApiService
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.laundry.data.GetAddressByNameUseCaseImpl
import com.melnemex.laundry.data.GetAddressWithLaundryServiceUseCaseImpl
import com.melnemex.laundry.domain.repository.AddressLaundryRepository
import com.melnemex.laundry.domain.usecase.GetAddressByNameUseCase
import com.melnemex.laundry.domain.usecase.GetAddressWithLaundryServiceUseCase
import dagger.Module
import dagger.Provides

@Module
class MapAddressModule {
    @Provides
    fun getStreetAddressByLatLngUseCaseProvider(
        googleApiService: GoogleApiService
    ): GetAddressByLatLngUseCase {
        // Each call builds its own datasource, so this use case and the name lookup below never
        // share one.
        return GetAddressByLatLngUseCaseImpl(
            GeolocationNetworkDatasource(googleApiService)
        )
    }
    @Provides
    fun getAddressWithLaundryServiceUseCaseProvider(
        repository: AddressLaundryRepository
    ): GetAddressWithLaundryServiceUseCase {
        return GetAddressWithLaundryServiceUseCaseImpl(
            repository = repository
        )
    }
    /**
     * A Geocoder binding has to exist elsewhere in the graph. The parameter named repository is
     * just that Geocoder, passed through.
     */
    @Provides
    fun getGetLatLngFromLocationNameUseCaseProvider(
        repository: Geocoder
    ): GetLatLngFromLocationNameUseCase {
        return GetLatLngFromLocationNameUseCaseImpl(
            repository
        )
    }
    @Provides
    fun getAddressByNameUseCaseProvider(
        googleApiService: GoogleApiService
    ): GetAddressByNameUseCase {
        return GetAddressByNameUseCaseImpl(
            GeolocationNetworkDatasource(googleApiService)
        )
    }

    /**
     * Returns the Kotlin object itself, so every injection point gets the same shared SessionPrefs
     * rather than a copy.
     */
    @Provides
    fun sessionPrefsUserProvider(): SessionPrefs {
        return SessionPrefs
    }
}
