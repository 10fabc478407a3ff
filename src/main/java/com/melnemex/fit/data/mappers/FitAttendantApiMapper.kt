/*
 * Maps an attendant response to the Attendant model, carrying its image URL over as the photo.
 */
package com.melnemex.fit.data.mappers

import com.melnemex.core.domain.model.fit.response.AttendantResponse
import com.melnemex.fit.domain.Attendant

internal interface FitAttendantApiMapper {

    fun AttendantResponse.toAttendant() = Attendant(
        id = id,
        name = name,
        photo = imageUrl
    )
}
