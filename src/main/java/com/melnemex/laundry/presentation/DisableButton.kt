/*
 * Returns a copy of the state whose button is Disabled; no other field of the state changes.
 */
package com.melnemex.laundry.presentation

internal object DisableButton : (MapAddressViewModel.State) -> MapAddressViewModel.State {

    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            buttonState = MapAddressViewModel.State.ButtonState.Disabled
        )
    }
}
