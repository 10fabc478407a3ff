/*
 * Takes the domain Price of a booking preview by reusing the inherited PriceMapper conversion.
 */
package com.melnemex.works.data.mapper

import com.melnemex.works.data.dto.BookingPreviewResponse
import com.melnemex.works.domain.model.Price

interface BookingPreviewMapper: PriceMapper {

    fun BookingPreviewResponse.toPrice(): Price {
        return price.toPrice()
    }

}
