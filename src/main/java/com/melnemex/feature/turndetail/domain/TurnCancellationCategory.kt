/*
 * Fixed set of categories a turn cancellation can carry.
 */
package com.melnemex.feature.turndetail.domain

enum class TurnCancellationCategory {
    WAITING_TIME,
    UNABLE_TO_GO,
    TESTING,
    TOO_FAR,
    OTHER
}
