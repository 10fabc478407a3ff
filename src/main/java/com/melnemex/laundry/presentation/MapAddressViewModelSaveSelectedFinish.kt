/*
 * Passes the default-address result straight through as the finish flag.
 */
package com.melnemex.laundry.presentation

internal class Finish(
    private val viewModel: MapAddressViewModel
) : (Boolean) -> Unit {
    override fun invoke(isSaved: Boolean) {
        viewModel.sendEffectFinishActivity(isSaved)
    }
}
