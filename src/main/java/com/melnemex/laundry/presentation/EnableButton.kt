/*
 * Returns a copy of the state whose button is Enabled; no other field of the state changes.
 */
package com.melnemex.laundry.presentation

internal object EnableButton : (MapAddressViewModel.State) -> MapAddressViewModel.State {

    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            buttonState = MapAddressViewModel.State.ButtonState.Enabled
        )
    }
}
