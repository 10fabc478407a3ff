/*
 * Fetches one customer's agenda for a single day and turns each response into a domain event with
 * the AgendaEventMapper extensions it inherits.
 */
package com.eltetix.ui.jeffmain.data.datasource

import arrow.core.Either

import com.melnemex.core.domain.model.newmodel.AgendaEvent
import com.melnemex.core.network.services.AgendaApiService

import org.joda.time.LocalDate

class AgendaNetworkDatasource(
    private val agendaApiService: AgendaApiService
): AgendaEventMapper {

    suspend fun getAgendaEvents(customerId: String, date: LocalDate): Either<Throwable, List<AgendaEvent>> {
        // Request failures become Left, but a failed mapping only drops that one event, so a Right
        // may hold fewer events than the API returned.
        return Either.catch {
            agendaApiService.getAgendaEvents(
                customerId = customerId,
                date = date.toString()
            ).mapNotNull { event ->
                try {
                    event.toAgendaEvent()
                }catch (ex: Exception){
                    // Events that cannot be mapped are skipped
                    null
                }
            }
        }
    }
}
