/*
 * Immutable room listing with timeslot pricing settings.
 */
package com.melnemex.works.domain.model

/**
 * Only active and timeSlotPrices have defaults, false and an empty list; active may still be null.
 */
data class Room(
    val id: String,
    val workspaceId: String,
    val name: String,
    val description: String?,
    val images: List<String>,
    val maxCapacity: Int,
    val amenities: List<Amenity>,
    val active: Boolean? = false,
    val timeSlotIntervalType: PeriodDurationTime?,
    val timeSlotInterval: Int?,
    val timeSlotPrices: List<TimeSlotConfigurationPrice> = emptyList(),
)
