/*
 * Enumerates failures for previewing a room booking as singletons.
 */
package com.melnemex.works.domain

sealed class RoomBookingPreviewException : WorksException {
    /**
     * These share names with the confirm failures but are separate types, so each sealed hierarchy
     * must be matched on its own.
     */
    object InvalidTimeslotException : RoomBookingPreviewException()

    object PastBookingException : RoomBookingPreviewException()

    object BookingAfterLimitException : RoomBookingPreviewException()

    object BookingPreviewException : RoomBookingPreviewException()

    object ConfigurationException : RoomBookingPreviewException()
}
