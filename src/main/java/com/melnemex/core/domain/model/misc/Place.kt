/*
 * Holds a place's names and optional icon, plus mutable flags and distance set after construction.
 */
package com.melnemex.core.domain.model.misc

data class Place(
    val placeId: String?,
    val longName: String,
    val shortName: String,
    val icon: Int? = null
) {

    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore these three properties.
     */
    var distanceFromUser: Long = 0
    var isNotAPlace: Boolean = false
    var isPoweredByGoogle: Boolean = false

    /**
     * Joins with one space, e.g. "Main St" and "Paris" give "Main St Paris".
     */
    fun fullText() = "$longName $shortName"
}
