/*
 * Callback for a created address: an address with an id is made the default and then finishes
 * through Finish, otherwise the activity finishes with false.
 */
package com.melnemex.laundry.presentation

import com.melnemex.core.domain.model.misc.customer.Address

internal class AddressId(
    private val viewModel: MapAddressViewModel
) : (Address?) -> Unit {
    override fun invoke(address: Address?) {
        val id = address?.id
        if (id != null) {
            viewModel.addressRepository.setDefaultAddress(id, Finish(viewModel))
        } else {
            viewModel.sendEffectFinishActivity(false)
        }
    }
}
