/*
 * Lists the units a price is quoted in: per item or per area.
 */
package com.melnemex.core.domain.model.misc

enum class PriceType {
    UNIT, SQUARE_METERS, SQUARE_INCHES, SQUARE_FEET
}
