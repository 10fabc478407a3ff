/*
 * Declares suspending class operations: list a provider's classes for a date, fetch one by id, and
 * book or cancel. Each result carries failures as a Throwable on Either's left.
 */
package com.melnemex.fit.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.domain.model.fit.response.FitBooking
import org.joda.time.LocalDate

interface ClassRepository {
    suspend fun getClassesList(providerId: String, date: LocalDate): Either<Throwable, List<FitClass>>

    suspend fun getClassById(classId: String): Either<Throwable, FitClass>

    suspend fun takeFitClass(fitClassId: String, isOnline: Boolean): Either<Throwable, FitBooking>

    /**
     * Cancelling takes the booking id, not the class id used to book.
     */
    suspend fun cancelFitClass(bookingId: String): Either<Throwable, FitBooking>
}
