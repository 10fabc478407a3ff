/*
 * Dagger Factory for GetLatLngFromLocationNameUseCaseImpl, whose only dependency is an Android
 * Geocoder. get fetches a Geocoder from the stored provider each time and constructs a new use
 * case through newInstance. create is the static entry point that wraps the provider.
 */
package com.melnemex.core.data.usecase;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLatLngFromLocationNameUseCaseImpl_Factory implements Factory<GetLatLngFromLocationNameUseCaseImpl> {
    private final Provider<Geocoder> geocoderProvider;

    public GetLatLngFromLocationNameUseCaseImpl_Factory(Provider<Geocoder> geocoderProvider) {
        this.geocoderProvider = geocoderProvider;
    }

    @Override
    public GetLatLngFromLocationNameUseCaseImpl get() {
        return newInstance(geocoderProvider.get());
    }

    public static GetLatLngFromLocationNameUseCaseImpl_Factory create(
            Provider<Geocoder> geocoderProvider) {
        return new GetLatLngFromLocationNameUseCaseImpl_Factory(geocoderProvider);
    }

    public static GetLatLngFromLocationNameUseCaseImpl newInstance(Geocoder geocoder) {
        return new GetLatLngFromLocationNameUseCaseImpl(geocoder);
    }
}
