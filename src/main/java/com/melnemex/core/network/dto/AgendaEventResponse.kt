/*
 * Agenda event as received, with dates kept as raw strings and attributes as a map of untyped
 * values.
 */
package com.melnemex.core.network.dto

data class AgendaEventResponse(
    val vertical: String,
    val title: String?,
    val agendaEventType: String,
    val date: String,
    val initDate: String,
    val endDate: String,
    val sourceId: String,
    val attributes: Map<String, Any>
)
