/*
 * Contract for creating support incidences and reading order incidence data. Each call suspends
 * and returns failure as a Throwable on the left instead of throwing.
 */
package com.eltetix.ui.help.domain

import arrow.core.Either

import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpForOrderParams

interface IncidenceService {

    suspend fun createIncidence(
        incidenceType: IncidenceType,
        message: String,
        orderIncidenceParams: RequestHelpForOrderParams? = null
    ): Either<Throwable, Unit>

    suspend fun userHasOpenOrderIncidences(): Either<Throwable, Boolean>

    suspend fun getOrderIncidenceTypes(): Either<Throwable, List<OrderIncidenceType>>
}
