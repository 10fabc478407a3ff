/*
 * Copies the bottom sheet behaviour state carried by the event given at construction into the
 * screen state.
 */
package com.melnemex.laundry.presentation

internal class DragBottomSheet(
    private val event: MapAddressViewModel.Event,
) : (MapAddressViewModel.State) -> MapAddressViewModel.State {

    /**
     * The event must be an OnDragBottomSheet, because the cast throws ClassCastException for any
     * other event.
     */
    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            bottomSheetBehaviorState = (event as MapAddressViewModel.Event.OnDragBottomSheet).bottomSheetBehaviorState,
        )
    }
}
