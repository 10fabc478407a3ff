/*
 * Immutable code-tagged window of Joda local times, with an availability flag.
 */
package com.melnemex.works.domain.model

import org.joda.time.LocalTime

data class TimeSlot(
    val code: String,
    val start: LocalTime,
    val end: LocalTime,
    val available: Boolean,
)
