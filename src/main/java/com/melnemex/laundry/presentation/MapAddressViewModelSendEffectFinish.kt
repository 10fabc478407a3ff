/*
 * Effect factory that builds a FinishActivity effect carrying the given saved flag.
 */
package com.melnemex.laundry.presentation

internal class FinishEffect(
    private val isSaved: Boolean
) : () -> MapAddressViewModel.Effect {
    override fun invoke(): MapAddressViewModel.Effect {
        return MapAddressViewModel.Effect.FinishActivity(isSaved)
    }
}
