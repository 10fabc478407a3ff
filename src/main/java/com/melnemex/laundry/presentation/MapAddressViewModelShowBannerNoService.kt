/*
 * State reducer that copies the state with the NoService banner type.
 */
package com.melnemex.laundry.presentation

import com.melnemex.laundry.presentation.MapAddressViewModel.State

val ShowNoService = { state: State ->
    state.copy(bannerType = State.BannerType.NoService)
}
