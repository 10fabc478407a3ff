/*
 * Dagger Factory that builds GetAddressByLatLngUseCaseImpl from a Provider of
 * GeolocationNetworkDatasource. The container obtains a factory through create. Each get call
 * pulls a datasource from the provider and passes it to newInstance, so every call constructs a
 * new use case object. newInstance also lets callers build one directly from a datasource they
 * already hold.
 */
package com.melnemex.core.data.usecase;

import com.melnemex.core.data.repository.GeolocationNetworkDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAddressByLatLngUseCaseImpl_Factory implements Factory<GetAddressByLatLngUseCaseImpl> {
    private final Provider<GeolocationNetworkDatasource> geolocationNetworkDatasourceProvider;

    public GetAddressByLatLngUseCaseImpl_Factory(
            Provider<GeolocationNetworkDatasource> geolocationNetworkDatasourceProvider) {
        this.geolocationNetworkDatasourceProvider = geolocationNetworkDatasourceProvider;
    }

    @Override
    public GetAddressByLatLngUseCaseImpl get() {
        return newInstance(geolocationNetworkDatasourceProvider.get());
    }

    public static GetAddressByLatLngUseCaseImpl_Factory create(
            Provider<GeolocationNetworkDatasource> geolocationNetworkDatasourceProvider) {
        return new GetAddressByLatLngUseCaseImpl_Factory(geolocationNetworkDatasourceProvider);
    }

    public static GetAddressByLatLngUseCaseImpl newInstance(
            GeolocationNetworkDatasource geolocationNetworkDatasource) {
        return new GetAddressByLatLngUseCaseImpl(geolocationNetworkDatasource);
    }
}
