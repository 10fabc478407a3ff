/*
 * State reducer that copies the state with the button set to Disabled.
 */
package com.melnemex.laundry.presentation

import com.melnemex.laundry.presentation.MapAddressViewModel.State

val ErrorState = { state: State ->
    state.copy(buttonState = State.ButtonState.Disabled)
}
