/*
 * Builds a FitClass from a FitClassResponse by passing its fields through unchanged.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.domain.model.fit.response.FitClassResponse

interface FitClassApiMapper {
  /**
   * The arguments are positional, so their order must match FitClass's constructor parameters
   * exactly.
   */
  fun FitClassResponse.toFitClass() =
    FitClass(
      id,
      classTypeId,
      _classTypeId,
      sportName,
      className,
      professionalName,
      locationId,
      remainingSpots,
      totalSpots,
      hour,
      minutes,
      date,
      participant,
      bookingId,
      classParticipantId,
      duration)
}
