/*
 * Defines the analytics events fired on the room booking checkout and congratulations screens.
 * Each event hands a fixed name and a parameter map to the SegmentAndFirebaseEvent contract.
 * Events without parameters are singleton objects, so their map is built once and reused on every
 * send. The two data classes put their constructor values into the map, so each instance carries
 * its own parameters.
 */
package com.melnemex.works.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

/**
 * Sealed so each event of this flow is one of the subtypes declared here, which keeps a when over
 * them exhaustive. Every subtype declared here tags its map with the Works vertical and the Room
 * type, and none relies on the default empty map.
 */
sealed class WorksConfirmRoomBookingEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    // Navegación
    object NavigationViewCheckout :
        WorksConfirmRoomBookingEvent(
            NAVIGATION_VIEW_CHECKOUT,
            hashMapOf(VERTICAL to WORKS, TYPE to ROOM),
        )

    // Acciones
    object ActionClickUpgradeBooking :
        WorksConfirmRoomBookingEvent(
            ACTION_CLICK_UPGRADE_BOOKING,
            hashMapOf(VERTICAL to WORKS, TYPE to ROOM),
        )

    object ActionClickCheckoutPaymentMethod :
        WorksConfirmRoomBookingEvent(
            ACTION_CLICK_CHECKOUT_PAYMENT_METHOD,
            hashMapOf(VERTICAL to WORKS, TYPE to ROOM),
        )

    /**
     * The hour count becomes one more map entry: for hoursBefore = 3 the map holds Vertical=Works,
     * Type=Room and Hours Before=3. Because this is a data class, two clicks with the same value
     * compare equal.
     */
    data class ActionClickConfirmRoomBooking(
        val hoursBefore: Int,
    ) : WorksConfirmRoomBookingEvent(
        ACTION_CLICK_CONFIRM_ROOM_BOOKING,
        hashMapOf(VERTICAL to WORKS, TYPE to ROOM, HOURS_BEFORE to hoursBefore)
    )

    // Navegación
    object NavigationViewCongrats :
        WorksConfirmRoomBookingEvent(
            NAVIGATION_VIEW_CONGRATS,
            hashMapOf(VERTICAL to WORKS, TYPE to ROOM),
        )

    // Acciones
    object ActionClickCongratsGoToWorkspace :
        WorksConfirmRoomBookingEvent(
            ACTION_CLICK_CONGRATS_GO_TO_WORKSPACE,
            hashMapOf(VERTICAL to WORKS, TYPE to ROOM),
        )
    object ActionClickCongratsGoToAgenda :
        WorksConfirmRoomBookingEvent(
            ACTION_CLICK_CONGRATS_GO_TO_AGENDA,
            hashMapOf(VERTICAL to WORKS, TYPE to ROOM),
        )

    // Eventos informativos
    object RoomBookingSuccess :
        WorksConfirmRoomBookingEvent(
            ROOM_BOOKING_SUCCESS,
            hashMapOf(VERTICAL to WORKS, TYPE to ROOM),
        )

    /**
     * Both texts are non-null Strings, which keeps the map within its Map<String, Any> type. They
     * are sent beside the vertical and type under the Server Error and Exception keys.
     */
    data class RoomBookingError(
        val serverError: String,
        val exception: String,
    ) : WorksConfirmRoomBookingEvent(
        ROOM_BOOKING_ERROR,
        hashMapOf(
            VERTICAL to WORKS,
            TYPE to ROOM,
            SERVER_ERROR to serverError,
            EXCEPTION to exception
        )
    )
}

/**
 * These constants are private to this file, so the same names declared in the door access events
 * file do not clash. Event names use upper snake case, while parameter keys and values are spaced,
 * capitalised words.
 */
private const val HOURS_BEFORE: String = "Hours Before"
private const val NAVIGATION_VIEW_CHECKOUT: String = "NAVIGATION_VIEW_CHECKOUT"
private const val ACTION_CLICK_UPGRADE_BOOKING: String = "ACTION_CLICK_UPGRADE_BOOKING"
private const val ACTION_CLICK_CHECKOUT_PAYMENT_METHOD: String =
    "ACTION_CLICK_CHECKOUT_PAYMENT_METHOD"

private const val ACTION_CLICK_CONFIRM_ROOM_BOOKING: String = "ACTION_CLICK_CONFIRM_ROOM_BOOKING"
private const val NAVIGATION_VIEW_CONGRATS: String = "NAVIGATION_VIEW_CONGRATS"
private const val ACTION_CLICK_CONGRATS_GO_TO_WORKSPACE: String =
    "ACTION_CLICK_CONGRATS_GO_TO_WORKSPACE"

private const val ACTION_CLICK_CONGRATS_GO_TO_AGENDA: String =
    "ACTION_CLICK_CONGRATS_GO_TO_AGENDA"
private const val ROOM_BOOKING_SUCCESS: String = "ROOM_BOOKING_SUCCESS"
private const val ROOM_BOOKING_ERROR: String = "ROOM_BOOKING_ERROR"
private const val ROOM: String = "Room"
private const val WORKS: String = "Works"
private const val VERTICAL: String = "Vertical"
private const val TYPE: String = "Type"
private const val SERVER_ERROR: String = "Server Error"
private const val EXCEPTION: String = "Exception"
