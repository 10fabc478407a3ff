package com.melnemex.works.presentation

import com.melnemex.works.presentation.room_details.RoomBookingDate
import java.io.Serializable

/** Common serializable navigation flow */
sealed class WorksNavigationFlow(
  open val roomId: String,
) : Serializable {

  /** To check the room information detail */
  data class CheckRoomInformation(
    override val roomId: String,
  ) : WorksNavigationFlow(roomId)

  /** To create a booking with the room */
  data class CreateRoomBooking(
    override val roomId: String,
  ) : WorksNavigationFlow(roomId)

  /** To check an existing booking of the room */
  data class CheckRoomBooking(
    override val roomId: String,
    val bookingId: String,
    val roomBookingDate: RoomBookingDate,
  ) : WorksNavigationFlow(roomId)
}
