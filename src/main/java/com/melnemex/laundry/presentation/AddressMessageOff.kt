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
     * Same mapping as the visible variant: title and subtitle go to the tooltip message and the
     * address view, but the tooltip is always hidden.
     */
    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            tooltipMarker = MapAddressViewModel.State.TooltipMarker.Message(
                _show = false,
                title = title,
                subtitle = subtitle,
            ),
            addressView = MapAddressViewModel.State.AddressView(
                title = title,
                subtitle = subtitle,
            ),
            bannerType = banner,
            buttonState = buttonState,
        )
    }
}
