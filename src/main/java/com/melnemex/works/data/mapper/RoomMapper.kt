/*
 * Builds a domain Room from a RoomResponse by combining the inherited amenity, price and time slot
 * price conversions. The provider id becomes workspaceId, and unknown amenity strings are dropped.
 * A missing time slot configuration leaves the interval type and interval null and the price list
 * empty.
 */
package com.melnemex.works.data.mapper

import com.melnemex.works.data.dto.RoomResponse
import com.melnemex.works.domain.model.PeriodDurationTime
import com.melnemex.works.domain.model.Room

interface RoomMapper: AmenityMapper, PriceMapper, TimeSlotConfigurationPriceMapper {

    fun RoomResponse.toRoom(): Room {
        // A single imageUri becomes a one-element list, and a null one becomes empty.
        return Room(
            id = id,
            workspaceId = providerId,
            name = name,
            description = description,
            images = imageUri?.let(::listOf) ?: emptyList(),
            maxCapacity = capacity,
            amenities = amenities.mapNotNull { it.toAmenity() },
            active = active,
            timeSlotIntervalType = timeSlotConfiguration?.intervalType?.let {
                PeriodDurationTime.fromValue(it)
            },
            timeSlotInterval = timeSlotConfiguration?.interval,
            timeSlotPrices = timeSlotConfiguration?.prices
                ?.map { it.toTimeSlotConfigurationPrice() }
                ?: emptyList()
        )
    }

}
