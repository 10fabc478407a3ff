/*
 * Contract for the shared, mutable state of a turn-scheduling flow, read and written as plain
 * properties; DefaultTurnScheduledSession keeps this state in memory.
 */
package com.melnemex.feature.turnscheduled.domain.session

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ProviderTimetable

interface TurnScheduledSession {
    var businessType: BusinessType
    var providerId: String
    var customerId: String
    var providerTimetables: List<ProviderTimetable>
    var turnModified: Boolean
}
