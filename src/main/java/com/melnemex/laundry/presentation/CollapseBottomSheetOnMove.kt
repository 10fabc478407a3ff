/*
 * Returns a copy of the state with the bottom sheet Collapsed and all other fields kept, giving
 * the same result as CollapseBottomSheet.
 */
package com.melnemex.laundry.presentation

internal object CollapseBottomSheetOnMove : (MapAddressViewModel.State) -> MapAddressViewModel.State {

    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            bottomSheetBehaviorState = MapAddressViewModel.BottomSheetBehaviorState.Collapsed
        )
    }
}
