package com.melnemex.works.data.dto

/**
 * DTO for TimeSlotConfiguration response
 */
data class TimeSlotConfigurationResponse(
    val interval: Int,
    val intervalType: String,
    val name: String,
    val prices: List<TimeSlotConfigurationPriceResponse>
)
