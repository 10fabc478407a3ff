/*
 * Defines a closed set of singleton booking-confirmation errors, each carrying its own class name
 * as the exception text that HandledException requires. The companion's find maps raw error text
 * back to one of these objects by name, so callers can turn a message into a known case.
 */
package com.melnemex.works.presentation.room_booking_confirmation

import com.melnemex.core.data.domain.HandledException

sealed class RoomBookingConfirmationHandledException(override val exception: String) : HandledException {

    object InvalidTimetableException : RoomBookingConfirmationHandledException("InvalidTimetableException")
    object InvalidTimeslotException : RoomBookingConfirmationHandledException("InvalidTimeslotException")
    object PastBookingException : RoomBookingConfirmationHandledException("PastBookingException")
    object BookingAfterLimitException : RoomBookingConfirmationHandledException("BookingAfterLimitException")
    object BookingPreviewException : RoomBookingConfirmationHandledException("BookingPreviewException")
    object ConfigurationException : RoomBookingConfirmationHandledException("ConfigurationException")

    companion object {

        // Returns the first known exception whose name occurs in the given message, or null.
        fun find(exception: String): RoomBookingConfirmationHandledException? {

            // sealedSubclasses relies on Kotlin reflection. The first match wins, and that order
            // follows the sealed subclasses.
            return RoomBookingConfirmationHandledException::class.sealedSubclasses.map {
                // The cast holds only while every subclass is an object, because objectInstance is
                // null for any other kind of class.
                it.objectInstance as RoomBookingConfirmationHandledException
            }.firstOrNull {
                // Matching is by substring, so the text "failed: PastBookingException" gives
                // PastBookingException, and an empty string or an unknown name gives null.
                exception.contains(it.exception)
            }
        }
    }
}
