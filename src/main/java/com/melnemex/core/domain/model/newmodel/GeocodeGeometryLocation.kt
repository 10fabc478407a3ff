/*
 * Latitude and longitude of a geocoded point, both stored as doubles.
 */
package com.melnemex.core.domain.model.newmodel

data class GeocodeGeometryLocation(
    val lat: Double,
    val lng: Double
)
