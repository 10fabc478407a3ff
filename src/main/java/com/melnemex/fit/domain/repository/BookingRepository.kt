/*
 * Declares a suspending lookup of a class's attendants, with failures returned on Either's left.
 */
package com.melnemex.fit.domain.repository

import arrow.core.Either
import com.melnemex.fit.domain.Attendant

interface BookingRepository {
    suspend fun getBookingAttendants(classId: String): Either<Throwable, List<Attendant>>
}
