/*
 * Fetches agenda events around a pivot date by passing the current customer's id from
 * AccountManager to the network datasource, and returns the datasource's Either result directly.
 */
package com.eltetix.ui.jeffmain.data.repository

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.AgendaEvent
import com.eltetix.managers.AccountManager
import com.eltetix.ui.jeffmain.data.datasource.AgendaNetworkDatasource
import com.eltetix.ui.jeffmain.domain.AgendaRepository
import org.joda.time.LocalDate

class DefaultAgendaRepository(private val agendaNetworkDatasource: AgendaNetworkDatasource) :
    AgendaRepository {
    override suspend fun getAgendaEvents(pivot: LocalDate): Either<Throwable, List<AgendaEvent>> = agendaNetworkDatasource.getAgendaEvents(AccountManager.customer.id, pivot)
}
