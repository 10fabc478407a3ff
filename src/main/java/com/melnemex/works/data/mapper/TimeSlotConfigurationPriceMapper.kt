/*
 * Converts one time slot price tier into the domain model. The minimum length is copied, its unit
 * string is resolved by PeriodDurationTime.fromValue, and the price is converted by PriceMapper.
 * RoomMapper applies it to each configured price.
 */
package com.melnemex.works.data.mapper

import com.melnemex.works.data.dto.TimeSlotConfigurationPriceResponse
import com.melnemex.works.domain.model.PeriodDurationTime
import com.melnemex.works.domain.model.TimeSlotConfigurationPrice

interface TimeSlotConfigurationPriceMapper: PriceMapper {

    fun TimeSlotConfigurationPriceResponse.toTimeSlotConfigurationPrice(): TimeSlotConfigurationPrice {
        return TimeSlotConfigurationPrice(
            minimumLength = minimumLength,
            minimumLengthType = PeriodDurationTime.fromValue(minimumLengthType),
            price = price.toPrice()
        )
    }

}
