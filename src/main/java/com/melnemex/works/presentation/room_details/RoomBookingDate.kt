/*
 * Pairs a booking's calendar day with its start and end instants, Java-serializable.
 */
package com.melnemex.works.presentation.room_details

import java.io.Serializable

import org.joda.time.DateTime
import org.joda.time.LocalDate

data class RoomBookingDate(
    val date: LocalDate,
    val startDate: DateTime,
    val endDate: DateTime,
) : Serializable
