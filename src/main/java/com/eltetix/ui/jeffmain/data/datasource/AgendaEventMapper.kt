/*
 * Maps AgendaEventResponse network objects to domain AgendaEvent values through extension
 * functions declared on an interface, so any implementing class can call them as members.
 * toAgendaEvent parses three date strings and resolves both the vertical and the event type. An
 * unknown vertical or type throws ClassCastException, leaving callers to skip or handle that
 * event.
 */
package com.eltetix.ui.jeffmain.data.datasource

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.newmodel.AgendaEvent
import com.melnemex.core.domain.model.newmodel.AgendaEventType
import com.melnemex.core.network.dto.AgendaEventResponse

import org.joda.time.format.DateTimeFormat

interface AgendaEventMapper {

    @Throws(ClassCastException::class)
    fun AgendaEventResponse.getBusinessType(): BusinessType {
        return when {
            // Matching ignores case, so "Laundry" and "LAUNDRY" both give LAUNDRY.
            vertical.equals("laundry", true) -> BusinessType.LAUNDRY
            vertical.equals("beauty", true) -> BusinessType.BEAUTY
            vertical.equals("fit", true) -> BusinessType.FIT
            vertical.equals("relax", true) -> BusinessType.RELAX
            vertical.equals("works", true) -> BusinessType.WORKS
            else -> throw ClassCastException()
        }
    }

    @Throws(ClassCastException::class)
    fun AgendaEventResponse.getAgendaEventType(): AgendaEventType{
        return when {
            // Type strings must match exactly, including case, unlike the vertical.
            agendaEventType == "CLASS" -> AgendaEventType.FitClass
            agendaEventType == "TURN" -> AgendaEventType.Turn
            agendaEventType == "DELIVERY" -> {
                // A missing isLocalVisit defaults to false; a present non-Boolean value fails the
                // cast with ClassCastException.
                AgendaEventType.LaundryDelivery((attributes["isLocalVisit"] ?: false) as Boolean)
            }
            agendaEventType == "PICKUP" -> {
                AgendaEventType.LaundryPickUp((attributes["isLocalVisit"] ?: false) as Boolean)
            }
            // BOOKING is accepted only for the works vertical, and calling getBusinessType here
            // also throws if the vertical is unknown.
            getBusinessType() == BusinessType.WORKS && agendaEventType == "BOOKING" -> {
                AgendaEventType.WorksBooking((attributes["ROOM_ID"] ?: "") as String)
            }
            else -> throw ClassCastException()
        }
    }

    /**
     * Malformed or null date text makes Joda throw IllegalArgumentException, in addition to the
     * ClassCastException from the lookups; a null title becomes "Unknown".
     */
    @Throws(ClassCastException::class)
    fun AgendaEventResponse.toAgendaEvent() = AgendaEvent(
        sourceId = sourceId,
        title = title ?: "Unknown",
        date = DateTimeFormat.forPattern("YYYY-MM-dd").parseLocalDate(date),
        startDate = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss").parseDateTime(initDate),
        endDate = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss").parseDateTime(endDate),
        vertical = getBusinessType(),
        agendaEventType = getAgendaEventType()
    )

}
