/*
 * Request for a turn with several service reservations; the address may be null.
 */
package com.melnemex.core.network.dto

data class TurnWithServicesRequest(
    val serviceReservations: List<TurnServiceRequest>,
    val customerAddress: String?
)
