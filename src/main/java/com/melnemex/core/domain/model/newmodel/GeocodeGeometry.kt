/*
 * Holds a geocoded point's coordinates together with its location type string.
 */
package com.melnemex.core.domain.model.newmodel

data class GeocodeGeometry(
    val location: GeocodeGeometryLocation,
    val location_type: String
)
