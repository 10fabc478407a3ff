/*
 * Returns a copy of the screen state with the bottom sheet set to Expanded; every other field
 * carries over unchanged.
 */
package com.melnemex.laundry.presentation

internal object ExpandBottomSheet : (MapAddressViewModel.State) -> MapAddressViewModel.State {

    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            bottomSheetBehaviorState = MapAddressViewModel.BottomSheetBehaviorState.Expanded
        )
    }
}
