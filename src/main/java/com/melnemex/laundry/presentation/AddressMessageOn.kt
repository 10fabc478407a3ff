package com.melnemex.laundry.presentation

/**
 * Shows the address with a visible tooltip message.
 */
internal class AddressMessageOn(
    private val title: String,
    private val subtitle: String,
    private val banner: MapAddressViewModel.State.BannerType,
    private val buttonState: MapAddressViewModel.State.ButtonState.Loading,
) : (MapAddressViewModel.State) -> MapAddressViewModel.State {

    /**
     * title fills both the tooltip text and the address, and subtitle fills both postalCode and
     * country; the tooltip is always visible. Only Loading is accepted as button state.
     */
    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            tooltip = MapAddressViewModel.State.TooltipMarker.Message(
                visible = true,
                text = title,
                postalCode = subtitle,
            ),
            addressView = MapAddressViewModel.State.AddressView(
                address = title,
                country = subtitle,
            ),
            banner = banner,
            buttonState = buttonState,
        )
    }
}
