/*
 * Copies each PriceResponse field unchanged into the domain Price, with no rounding or currency
 * checks; several mappers inherit it for nested prices.
 */
package com.melnemex.works.data.mapper

import com.melnemex.works.data.dto.PriceResponse
import com.melnemex.works.domain.model.Price

interface PriceMapper {

    fun PriceResponse.toPrice(): Price {
        return Price(
            amount = amount,
            currencyCode = currencyCode,
            netAmount = netAmount,
            vatRate = vatRate,
            vatAmount = vatAmount
        )
    }

}
