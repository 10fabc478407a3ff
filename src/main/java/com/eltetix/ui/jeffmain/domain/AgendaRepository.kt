/*
 * Contract for loading agenda events around a pivot date, with failures returned as Left.
 */
package com.eltetix.ui.jeffmain.domain

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.AgendaEvent
import org.joda.time.LocalDate

interface AgendaRepository {
    suspend fun getAgendaEvents(pivot: LocalDate): Either<Throwable, List<AgendaEvent>>
}
