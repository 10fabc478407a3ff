/*
 * Turns one order's pickup and delivery data into a fixed two-entry array of VisitUpdate values.
 * Each entry combines an address's location fields with a visit's date and a range computed by
 * DateTimeUtils.rangeFromTimeSlot.
 */
package com.eltetix.data.network.io.requests

import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.data.models.order.Visit
import com.eltetix.utils.DateTimeUtils

class UpdateOrderVisitsRequest(pickupAddress: Address,
                               deliveryAddress: Address,
                               pickupVisit: Visit,
                               deliveryVisit: Visit) {
    val visits: Array<VisitUpdate>

    init {
        // Both entries go through this one lambda, so pickup and delivery fields are mapped the
        // same way. The type code comes from the argument, not from the visit.
        val blockConverter = { address: Address, visit: Visit, visitTypeCode: Visit.VisitTypeCode ->
            VisitUpdate(
                    visitTypeCode.name,
                    address.countryCode,
                    address.postalCode,
                    address.address,
                    address.addressNumber,
                    address.addressDetails,
                    visit.date,
                    DateTimeUtils.rangeFromTimeSlot(visit),
                    address.latitude, address.longitude)
        }

        // The order is fixed: index 0 is always pickup and index 1 is always delivery.
        this.visits = arrayOf(
                blockConverter(pickupAddress, pickupVisit, Visit.VisitTypeCode.PICKUP),
                blockConverter(deliveryAddress, deliveryVisit, Visit.VisitTypeCode.DELIVERY))
    }
}
