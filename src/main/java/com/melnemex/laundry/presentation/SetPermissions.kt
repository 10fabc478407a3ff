/*
 * Returns a copy of the state with hasPermissions set to the flag given at construction, leaving
 * the other fields unchanged.
 */
package com.melnemex.laundry.presentation

internal class SetPermissions(
    private val hasPermissions: Boolean,
) : (MapAddressViewModel.State) -> MapAddressViewModel.State {

    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            hasPermissions = hasPermissions
        )
    }
}
