/*
 * Takes no input and holds no state; every call returns the NavigateToAddressSearch effect.
 */
package com.melnemex.laundry.presentation

internal object NavigateToAddressSearchEffect : () -> MapAddressViewModel.Effect {

    override operator fun invoke(): MapAddressViewModel.Effect {
        return MapAddressViewModel.Effect.NavigateToAddressSearch
    }
}
