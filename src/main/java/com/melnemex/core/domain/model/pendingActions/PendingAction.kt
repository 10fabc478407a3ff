/*
 * Contract for pending actions, which callers tell apart only by their type string.
 */
package com.melnemex.core.domain.model.pendingActions

interface PendingAction {
    val actionType: String
}
