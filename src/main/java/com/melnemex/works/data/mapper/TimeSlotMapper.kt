/*
 * Converts one slot of a day response into a TimeSlot, parsing start and end as ISO local times,
 * e.g. "09:30" or "09:30:00".
 */
package com.melnemex.works.data.mapper

import com.melnemex.works.data.dto.TimeSlotDayResponse
import com.melnemex.works.domain.model.TimeSlot
import org.joda.time.LocalTime
import org.joda.time.format.ISODateTimeFormat

interface TimeSlotMapper {

    fun TimeSlotDayResponse.TimeSlotResponse.toTimeSlot(): TimeSlot {
        // A malformed time makes parse throw, and the available flag is copied as is.
        return TimeSlot(
            code = code,
            start = LocalTime.parse(this.start, ISODateTimeFormat.localTimeParser()),
            end = LocalTime.parse(this.end, ISODateTimeFormat.localTimeParser()),
            available = available
        )
    }


}
