/*
 * Immutable pairing of a price with a minimum length and its duration unit.
 */
package com.melnemex.works.domain.model

data class TimeSlotConfigurationPrice(
    val minimumLength: Int,
    val minimumLengthType: PeriodDurationTime,
    val price: Price
)
