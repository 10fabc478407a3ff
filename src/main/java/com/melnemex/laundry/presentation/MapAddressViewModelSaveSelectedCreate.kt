/*
 * Callback that gets a regular flag and a postal code: a regular result creates the address for
 * the session user and hands it to AddressId, otherwise the activity finishes with false.
 */
package com.melnemex.laundry.presentation

internal class Create(
    private val viewModel: MapAddressViewModel,
    private val addressDetails: String
) : (Boolean, String) -> Unit {
    override fun invoke(isRegular: Boolean, postalCode: String) {
        if (isRegular) {
            viewModel.addressRepository.createAddress(
                viewModel.sessionPrefs.getUserId(),
                viewModel.createSaveAddress(addressDetails, postalCode),
                AddressId(viewModel)
            )
        } else {
            viewModel.sendEffectFinishActivity(false)
        }
    }
}
