/*
 * Enumerates failures when confirming a room booking, covering timeslot checks, configuration,
 * booking creation and invoice payment.
 */
package com.melnemex.works.domain

/**
 * Sealing lets a when cover all six cases without else.
 */
sealed class RoomBookingConfirmException : WorksException {
    object InvalidTimeslotException : RoomBookingConfirmException()

    object PastBookingException : RoomBookingConfirmException()

    object BookingAfterLimitException : RoomBookingConfirmException()

    object ConfigurationException : RoomBookingConfirmException()

    object BookingCreationException : RoomBookingConfirmException()

    object InvoicePaymentException : RoomBookingConfirmException()
}
