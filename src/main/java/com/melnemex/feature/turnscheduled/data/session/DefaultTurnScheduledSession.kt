package com.melnemex.feature.turnscheduled.data.session

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.feature.turnscheduled.domain.session.TurnScheduledSession

/**
 * Reading businessType, providerId, customerId or providerTimetables before assigning it throws
 * UninitializedPropertyAccessException, so callers must set these first.
 */
class DefaultTurnScheduledSession: TurnScheduledSession {

    private lateinit var inMemoryBusinessType: BusinessType

    override var businessType: BusinessType
        get() = inMemoryBusinessType
        set(bt) { inMemoryBusinessType = bt }


    private lateinit var inMemoryProviderId: String

    override var providerId: String
        get() = inMemoryProviderId
        set(p) { inMemoryProviderId = p }


    private lateinit var inMemoryCustomerId: String

    override var customerId: String
        get() = inMemoryCustomerId
        set(c) { inMemoryCustomerId = c }

    private lateinit var inMemoryProviderTimetables: List<ProviderTimetable>

    override var providerTimetables: List<ProviderTimetable>
        get() = inMemoryProviderTimetables
        set(t) { inMemoryProviderTimetables = t }

    /**
     * Unlike the other properties, this one is readable before any write and starts as false.
     */
    override var turnModified: Boolean
        get() = inMemoryTurnModified
        set(m) {
            inMemoryTurnModified = m
        }

    private var inMemoryTurnModified: Boolean = false
}
