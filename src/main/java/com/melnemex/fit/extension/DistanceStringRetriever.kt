/*
 * Formats a distance in metres as whole metres under 1 km, else kilometres, e.g. 1500 gives "1.5
 * km".
 */
package com.melnemex.fit.extension

class DistanceStringRetriever {

    fun get(distance: Float): String {
        val distanceKm = distance / 1000F
        return when {
            distanceKm < 1 -> "%.0f m".format(distance)
            distanceKm == 1F -> "%.0f km".format(distanceKm)
            else -> "%.1f km".format(distanceKm)
        }
    }
}
