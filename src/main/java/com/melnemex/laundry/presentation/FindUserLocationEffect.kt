/*
 * Takes no input and holds no state; every call returns the FindUserLocation effect.
 */
package com.melnemex.laundry.presentation

internal object FindUserLocationEffect : () -> MapAddressViewModel.Effect {

    override operator fun invoke(): MapAddressViewModel.Effect {
        return MapAddressViewModel.Effect.FindUserLocation
    }
}
