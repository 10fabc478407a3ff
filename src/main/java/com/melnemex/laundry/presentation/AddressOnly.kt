package com.melnemex.laundry.presentation

internal class AddressOnly(
    private val title: String,
    private val subtitle: String,
    private val banner: MapAddressViewModel.State.BannerType,
    private val buttonState: MapAddressViewModel.State.ButtonState.Loading,
) : (MapAddressViewModel.State) -> MapAddressViewModel.State {

    /**
     * Leaves the tooltip untouched, unlike the message variants; subtitle is stored as the
     * address subtitle.
     * The button state can only be Loading.
     */
    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            addressView = MapAddressViewModel.State.AddressView(
                title = title,
                subtitle = subtitle,
            ),
            bannerType = banner,
            buttonState = buttonState,
        )
    }
}
