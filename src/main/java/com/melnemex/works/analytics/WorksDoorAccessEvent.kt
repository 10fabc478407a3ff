/*
 * Defines the analytics events for the door access flow: views of the access, login, Bluetooth and
 * location screens, the login outcome, and the attempt to open a door with its result. Every event
 * here passes a fixed name and a map that holds only the Works vertical to the
 * SegmentAndFirebaseEvent contract. Most events are singleton objects, and OnAccessDoorFail is the
 * only one built per call.
 */
package com.melnemex.works.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * The singleton objects reuse one map for every send. The default empty map would apply only to a
 * subtype that passes no parameters, and no subtype here does that.
 */
sealed class WorksDoorAccessEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    // Navegación
    object NavigationViewAccess :
        WorksDoorAccessEvent(
            NAVIGATION_VIEW_ACCESS,
            hashMapOf(VERTICAL to WORKS),
        )

    object NavigationViewAccessLogin :
        WorksDoorAccessEvent(
            NAVIGATION_VIEW_ACCESS_LOGIN,
            hashMapOf(VERTICAL to WORKS),
        )

    // Acciones (success & error)
    object OnAccessLoginSuccess :
        WorksDoorAccessEvent(
            ON_ACCESS_LOGIN_SUCCESS,
            hashMapOf(VERTICAL to WORKS),
        )

    object OnAccessLoginError :
        WorksDoorAccessEvent(
            ON_ACCESS_LOGIN_ERROR,
            hashMapOf(VERTICAL to WORKS),
        )

    object NavigationViewAccessBluetooth :
        WorksDoorAccessEvent(
            NAVIGATION_VIEW_ACCESS_BLUETOOTH,
            hashMapOf(VERTICAL to WORKS),
        )

    object NavigationViewAccessLocation :
        WorksDoorAccessEvent(
            NAVIGATION_VIEW_ACCESS_LOCATION,
            hashMapOf(VERTICAL to WORKS),
        )

    object OnAccessTryOpenTheDoor :
        WorksDoorAccessEvent(
            ON_ACCESS_TRY_OPEN_THE_DOOR,
            hashMapOf(VERTICAL to WORKS),
        )

    object OnAccessDoorOpen :
        WorksDoorAccessEvent(
            ON_ACCESS_DOOR_OPEN,
            hashMapOf(VERTICAL to WORKS),
        )

    /**
     * A data class, so the exception text takes part in equals, hashCode and toString.
     */
    data class OnAccessDoorFail(
        val exception: String
    ) : WorksDoorAccessEvent(
        ON_ACCESS_DOOR_FAIL,
        hashMapOf(VERTICAL to WORKS)
    )
}

/**
 * These constants are private to this file, like their counterparts in the room booking events
 * file. That lets both files declare VERTICAL and WORKS with the same values without clashing.
 */
private const val VERTICAL: String = "Vertical"
private const val WORKS: String = "Works"
private const val NAVIGATION_VIEW_ACCESS_LOGIN: String = "NAVIGATION_VIEW_ACCESS_LOGIN"
private const val ON_ACCESS_LOGIN_SUCCESS: String = "ON_ACCESS_LOGIN_SUCCESS"
private const val ON_ACCESS_LOGIN_ERROR: String = "ON_ACCESS_LOGIN_ERROR"
private const val NAVIGATION_VIEW_ACCESS_BLUETOOTH: String = "NAVIGATION_VIEW_ACCESS_BLUETOOTH"
private const val NAVIGATION_VIEW_ACCESS_LOCATION: String = "NAVIGATION_VIEW_ACCESS_LOCATION"
private const val ON_ACCESS_TRY_OPEN_THE_DOOR: String = "ON_ACCESS_TRY_OPEN_THE_DOOR"
private const val ON_ACCESS_DOOR_OPEN: String = "ON_ACCESS_DOOR_OPEN"
private const val NAVIGATION_VIEW_ACCESS: String = "NAVIGATION_VIEW_ACCESS"
private const val ON_ACCESS_DOOR_FAIL: String = "ON_ACCESS_DOOR_FAIL"
