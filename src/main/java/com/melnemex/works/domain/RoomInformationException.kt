/*
 * Single failure case for room lookup: no room was found.
 */
package com.melnemex.works.domain

sealed class RoomInformationException : WorksException {
    object RoomNotFoundException : RoomInformationException()
}
