/*
 * States which kind of slot the dialog offers. Both kinds carry the address, and Delivery also
 * carries the pickup slot already chosen. It is Serializable so that it fits in fragment
 * arguments.
 */
package com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot

import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.ui.checkout.domain.model.SelectedTimeSlot

import java.io.Serializable

sealed class ChooseTimeSlotMode(
    val address: Address
) : Serializable {

    class Pickup(
        address: Address
    ) : ChooseTimeSlotMode(address)

    class Delivery(
        val pickupTimeSlot: SelectedTimeSlot,
        address: Address
    ) : ChooseTimeSlotMode(address)
}
