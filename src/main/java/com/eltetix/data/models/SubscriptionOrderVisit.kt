/*
 * One visit: date kept as a String, type code and optional slot code.
 */
package com.eltetix.data.models

import com.eltetix.data.models.order.Visit

data class SubscriptionOrderVisit(
    val id: String,
    val date: String,
    val visitTypeCode: Visit.VisitTypeCode,
    val timeSlotCode: String?
)
