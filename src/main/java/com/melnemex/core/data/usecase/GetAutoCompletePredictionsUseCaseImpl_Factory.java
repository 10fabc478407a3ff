/*
 * Dagger Factory that supplies GetAutoCompletePredictionsUseCaseImpl instances backed by a
 * GeoRetriever. create wraps a Provider of GeoRetriever, and get asks that provider for a
 * retriever on every call. get hands the retriever to newInstance, which runs the constructor, so
 * no use case is cached here.
 */
package com.melnemex.core.data.usecase;

import com.melnemex.core.data.repository.GeoRetriever;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAutoCompletePredictionsUseCaseImpl_Factory implements Factory<GetAutoCompletePredictionsUseCaseImpl> {
    private final Provider<GeoRetriever> geoRetrieverProvider;

    public GetAutoCompletePredictionsUseCaseImpl_Factory(
            Provider<GeoRetriever> geoRetrieverProvider) {
        this.geoRetrieverProvider = geoRetrieverProvider;
    }

    @Override
    public GetAutoCompletePredictionsUseCaseImpl get() {
        return newInstance(geoRetrieverProvider.get());
    }

    public static GetAutoCompletePredictionsUseCaseImpl_Factory create(
            Provider<GeoRetriever> geoRetrieverProvider) {
        return new GetAutoCompletePredictionsUseCaseImpl_Factory(geoRetrieverProvider);
    }

    public static GetAutoCompletePredictionsUseCaseImpl newInstance(GeoRetriever geoRetriever) {
        return new GetAutoCompletePredictionsUseCaseImpl(geoRetriever);
    }
}
