/*
 * Four singleton cancellation choices; sealing lets a when handle every one exhaustively.
 */
package com.melnemex.works.domain.model

sealed class CancelOption {

    object MeetingCanceled : CancelOption()

    object BookingError : CancelOption()

    object ChangeSchedule : CancelOption()

    object ChangeRoom : CancelOption()
}
