package com.melnemex.core.domain.model.pendingActions

/**
 * Contract for reacting to a pending action; each implementation decides what happens.
 */
interface PendingActionHandler {
    fun handle(action: PendingAction)
}
