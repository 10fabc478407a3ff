/*
 * Lists the one failure case for cancelling a room booking.
 */
package com.melnemex.works.domain

sealed class CancelRoomBookingException : WorksException {
    object CancelBookingAfterLimitException : CancelRoomBookingException()
}
