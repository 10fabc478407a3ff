/*
 * Returns a copy of the state with the bottom sheet Expanded and all other fields kept, giving the
 * same result as ExpandBottomSheet.
 */
package com.melnemex.laundry.presentation

internal object ExpandBottomSheetFromEvent : (MapAddressViewModel.State) -> MapAddressViewModel.State {

    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            bottomSheetBehaviorState = MapAddressViewModel.BottomSheetBehaviorState.Expanded
        )
    }
}
