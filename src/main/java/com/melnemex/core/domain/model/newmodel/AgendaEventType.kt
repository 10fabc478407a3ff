/*
 * Closed set of agenda entry kinds: laundry kinds carry a local-visit flag, works bookings a room
 * id, and the rest carry nothing.
 */
package com.melnemex.core.domain.model.newmodel

sealed class AgendaEventType {
    data class LaundryDelivery(val isLocalVisit: Boolean) : AgendaEventType()
    data class LaundryPickUp(val isLocalVisit: Boolean) : AgendaEventType()
    object Turn : AgendaEventType()
    object FitClass : AgendaEventType()
    data class WorksBooking(val roomId: String) : AgendaEventType()
}
