/*
 * Describes a room with its provider, capacity and active flag; description, image and slot
 * configuration may be null.
 */
package com.melnemex.works.data.dto

/**
 * Amenities default to an empty list when none are given.
 */
data class RoomResponse(
    val id: String,
    val name: String,
    val providerId: String,
    val description: String?,
    val capacity: Int,
    val imageUri: String?,
    val active: Boolean,
    val timeSlotConfiguration: TimeSlotConfigurationResponse?,
    val amenities: List<String> = emptyList()
)
