/*
 * Converts raw amenity strings to Amenity values; RoomMapper and TimeSlotDayMapper inherit it.
 */
package com.melnemex.works.data.mapper

import com.melnemex.works.domain.model.Amenity

interface AmenityMapper {

    fun String.toAmenity(): Amenity? {
        // Exact, case-sensitive match; unknown strings such as "wifi" give null instead of
        // throwing.
        return when (this) {
            "SECURITY_LOCK" -> Amenity.SECURITY_LOCK
            "WHITE_BOARD" -> Amenity.WHITE_BOARD
            "QUIET_ZONE" -> Amenity.QUIET_ZONE
            "AIR_CONDITIONING" -> Amenity.AIR_CONDITIONING
            "SOUNDPROOF" -> Amenity.SOUNDPROOF
            "INTERNET" -> Amenity.INTERNET
            "TEA_AND_COFFEE" -> Amenity.TEA_AND_COFFEE
            else -> null
        }
    }

}
