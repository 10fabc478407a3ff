/*
 * Holds one calendar entry: its day, start and end times, the business vertical it belongs to, and
 * its kind.
 */
package com.melnemex.core.domain.model.newmodel

import com.melnemex.core.domain.model.misc.BusinessType
import org.joda.time.DateTime
import org.joda.time.LocalDate

data class AgendaEvent(
    val sourceId: String,
    val title: String,
    val date: LocalDate,
    val startDate: DateTime,
    val endDate: DateTime,
    val vertical: BusinessType,
    val agendaEventType: AgendaEventType
)
