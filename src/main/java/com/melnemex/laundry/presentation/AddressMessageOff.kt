package com.melnemex.laundry.presentation

/**
 * Shows the address with a hidden tooltip message.
 */
internal class AddressMessageOff(
    private val title: String,
    private val subtitle: String,
    private val banner: MapAddressViewModel.State.BannerType,
    private val buttonState: MapAddressViewModel.State.ButtonState.Loading,
) : (MapAddressViewModel.State) -> MapAddressViewModel.State {

    /**
     * Same mapping as the visible variant: title goes to tooltip text and address, subtitle to
     * postalCode and country, but visible is always false.
     */
    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            tooltip = MapAddressViewModel.State.TooltipMarker.Message(
                visible = false,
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
