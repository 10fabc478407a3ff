/*
 * Holds the state of one turn-scheduling flow in memory: business type, provider and customer ids,
 * provider timetables and a modified flag. Each value sits in a private backing field behind its
 * TurnScheduledSession property and lives only as long as this instance.
 */
package com.melnemex.feature.turnscheduled.data.session

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.feature.turnscheduled.domain.session.TurnScheduledSession

class DefaultTurnScheduledSession: TurnScheduledSession {

    /**
     * Reading any lateinit-backed property before it has been set throws
     * UninitializedPropertyAccessException, so callers must assign a value before they read it.
     */
    private lateinit var inMemoryBusinessType: BusinessType

    override var businessType: BusinessType
        get() = inMemoryBusinessType
        set(value) { inMemoryBusinessType = value }


    private lateinit var inMemoryProviderId: String

    override var providerId: String
        get() = inMemoryProviderId
        set(value) { inMemoryProviderId = value }


    private lateinit var inMemoryCustomerId: String

    override var customerId: String
        get() = inMemoryCustomerId
        set(value) { inMemoryCustomerId = value }

    private lateinit var inMemoryProviderTimetables: List<ProviderTimetable>

    override var providerTimetables: List<ProviderTimetable>
        get() = inMemoryProviderTimetables
        set(value) { inMemoryProviderTimetables = value }

    override var turnModified: Boolean
        get() = inMemoryTurnModified
        set(value) {
            inMemoryTurnModified = value
        }

    /**
     * Unlike the other fields, this one starts as false, so it can be read before anything sets
     * it.
     */
    private var inMemoryTurnModified: Boolean = false
}
