/*
 * Measures the straight-line distance between a customer point and a hub point with Android's
 * Location.distanceTo. The result in meters is converted to kilometers and rounded to one decimal
 * place.
 */
package com.melnemex.feature.selecthub.domain.usecase

import android.location.Location
import kotlin.math.pow

class CalculateDistanceBetweenLocationsUseCase {

    operator fun invoke(
        customerLatitude: Double,
        customerLongitude: Double,
        hubLatitude: Double,
        hubLongitude: Double
    ): Float {
        // The empty provider name is only needed to construct a Location; only the coordinates
        // feed distanceTo.
        val customerLocation = Location("").apply {
            latitude = customerLatitude
            longitude = customerLongitude

        }
        val hubLocation = Location("").apply {
            latitude = hubLatitude
            longitude = hubLongitude
        }

        val meters = customerLocation.distanceTo(hubLocation)

        // Dividing by 10^3 turns meters into kilometers, for example 1234 m becomes 1.234 km.
        val kilometers = meters / 10.0.pow(3.0).toFloat()
        return toOneDecimal(kilometers)

    }

    /**
     * Scales by 10, rounds with rint, then scales back: 1.234 gives 12.34, then 12.0, then 1.2.
     * rint rounds halves to even, so 1.25 gives 12.5, then 12.0, then 1.2.
     */
    private fun toOneDecimal(number: Float): Float =
        (Math.rint(number * 10.0.pow(1)) / 10.0.pow(1)).toFloat()
}
