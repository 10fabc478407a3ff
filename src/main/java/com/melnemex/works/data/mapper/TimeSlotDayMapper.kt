/*
 * Builds a TimeSlotDay for a room: the date string is parsed with the DATE_FULL format and each
 * slot is converted through TimeSlotMapper.
 */
package com.melnemex.works.data.mapper

import com.melnemex.generic.util.date.DateTimeDefaultFormat
import com.melnemex.works.data.dto.TimeSlotDayResponse
import com.melnemex.works.domain.model.TimeSlotDay
import org.joda.time.LocalDate

interface TimeSlotDayMapper: AmenityMapper, PriceMapper, TimeSlotMapper {


    fun TimeSlotDayResponse.toTimeSlotDay(): TimeSlotDay {
        // A date that doesn't match DATE_FULL makes LocalDate.parse throw, and a null slot list
        // becomes empty.
        return TimeSlotDay(
            roomId = roomId,
            date = LocalDate.parse(this.date, DateTimeDefaultFormat.DATE_FULL.getFormatter()),
            timeSlots = timeslots?.map { it.toTimeSlot() } ?: emptyList()
        )
    }

}
