/*
 * Turns a SelectedTimeSlot, plus a customer address and a visit type, into a new Visit, copying
 * the slot's start, end and busy flag and the address id and postal code id.
 */
package com.eltetix.ui.checkout.data.mapper

import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.data.models.order.Visit
import com.eltetix.ui.checkout.domain.model.SelectedTimeSlot
import java.text.SimpleDateFormat
import java.util.Locale

interface VisitsMapper {
    /**
     * A fresh formatter is built on every call, so no SimpleDateFormat instance is shared between
     * calls.
     */
    private fun getSimpleDateFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * The id and both timetable fields are set to null, and the date becomes text with a
     * four-digit year, month and day joined by hyphens.
     */
    fun SelectedTimeSlot.toVisit(
        address: Address,
        visitType: Visit.VisitTypeCode
    ): Visit = Visit(
        id = null,
        date = getSimpleDateFormat().format(date),
        timeSlotStart = timeSlot.start,
        timeSlotEnd = timeSlot.end,
        isTimeSlotBusy = timeSlot.isBusy,
        addressId = address.id,
        visitTypeCode = visitType,
        postalCodeId = address.postalCodeId,
        timeTableTimeSlotId = null,
        timeTableTypeCode = null
    )
}
