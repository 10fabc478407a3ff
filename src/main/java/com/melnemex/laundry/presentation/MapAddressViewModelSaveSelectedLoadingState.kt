/*
 * State reducer that copies the state with the button set to Loading.
 */
package com.melnemex.laundry.presentation

import com.melnemex.laundry.presentation.MapAddressViewModel.State

val Saving = { state: State ->
    state.copy(buttonState = State.ButtonState.Loading)
}
