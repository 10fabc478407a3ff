package com.melnemex.works.data.dto

/**
 * DTO for TimeSlotConfigurationPrice
 */
data class TimeSlotConfigurationPriceResponse(
    val minimumLength: Int,
    val minimumLengthType: String,
    val price: PriceResponse
)
