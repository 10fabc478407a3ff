/*
 * Turns an order incident type string into the subject text sent as an analytics attribute,
 * reading both values from OrderIncidents.
 */
@file:JvmName("IncidenceEventKt")

package com.eltetix.zzz.framework.util.analytics.core.incidence

import com.eltetix.zzz.framework.util.analytics.core.incidence.model.OrderIncidents

// Maps an order incident type to its analytics subject; unknown types fall back to OTHERS.
fun String.toEventAttribute(): String {
    // Matching is exact and case-sensitive: "delay" yields "Delay", while "Delay" or "refunds"
    // yields "Others".
    return when (this) {
        OrderIncidents.QUALITY_ISSUE.type -> OrderIncidents.QUALITY_ISSUE.subject
        OrderIncidents.DAMAGED_ITEMS.type -> OrderIncidents.DAMAGED_ITEMS.subject
        OrderIncidents.DELAY.type -> OrderIncidents.DELAY.subject
        OrderIncidents.LOST_ITEMS.type -> OrderIncidents.LOST_ITEMS.subject
        OrderIncidents.MODIFICATION_REQUEST.type -> OrderIncidents.MODIFICATION_REQUEST.subject
        OrderIncidents.CANCELLATION_REQUEST.type -> OrderIncidents.CANCELLATION_REQUEST.subject
        OrderIncidents.NO_SHOW.type -> OrderIncidents.NO_SHOW.subject
        else -> OrderIncidents.OTHERS.subject
    }
}
