package com.melnemex.works.data.mapper

import com.melnemex.works.data.dto.RoomResponse
import com.melnemex.works.domain.model.PeriodDurationTime
import com.melnemex.works.domain.model.Room

interface RoomMapper: AmenityMapper, PriceMapper, TimeSlotConfigurationPriceMapper {

    fun RoomResponse.toRoom(): Room {
        return Room(
            id = id,
            providerId = providerId,
            name = name,
            description = description,
            photoUris = imageUri?.let(::listOf) ?: emptyList(),
            maxCapacity = capacity,
            amenities = amenities.mapNotNull { it.toAmenity() },
            active = active,
            periodDurationType = timeSlotConfiguration?.intervalType?.let {
                PeriodDurationTime.fromValue(it)
            },
            interval = timeSlotConfiguration?.interval,
            prices = timeSlotConfiguration?.prices
                ?.map { it.toTimeSlotConfigurationPrice() }
                ?: emptyList()
        )
    }

}
