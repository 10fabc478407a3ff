/*
 * Wraps the geolocation network datasource in a PlacesManager; RepositoriesModule supplies that
 * datasource, built on GoogleApiService.
 */
package com.eltetix.di.modules

import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.repository.GeolocationNetworkDatasource
import dagger.Module
import javax.inject.Singleton

@Module
class GeolocationModule {

    @Singleton
    fun providePlacesManagerCompat(
        geolocationNetworkDatasource: GeolocationNetworkDatasource
    ): PlacesManager {
        return PlacesManager(geolocationNetworkDatasource = geolocationNetworkDatasource)
    }
}
