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
     * title and subtitle fill both the tooltip message and the address view; the tooltip is
     * always visible. Only Loading is accepted as button state.
     */
    override operator fun invoke(state: MapAddressViewModel.State): MapAddressViewModel.State {
        return state.copy(
            tooltipMarker = MapAddressViewModel.State.TooltipMarker.Message(
                _show = true,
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
