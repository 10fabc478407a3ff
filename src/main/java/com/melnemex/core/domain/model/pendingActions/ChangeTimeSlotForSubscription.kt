/*
 * Marks a subscription order whose time slot is unavailable, identified only by its fixed type
 * string.
 */
package com.melnemex.core.domain.model.pendingActions

class ChangeTimeSlotForSubscription : PendingAction {
    override val actionType: String
        get() = ACTION_TYPE

    companion object {
        const val ACTION_TYPE = "SUBSCRIPTION_ORDER_TIME_SLOT_NOT_AVAILABLE"
    }
}
