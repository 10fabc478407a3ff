/*
 * Fixed set of seven amenity kinds a room can list.
 */
package com.melnemex.works.domain.model

enum class Amenity {
    AIR_CONDITIONING,
    TEA_AND_COFFEE,
    QUIET_ZONE,
    SOUNDPROOF,
    SECURITY_LOCK,
    WHITE_BOARD,
    INTERNET,
}
