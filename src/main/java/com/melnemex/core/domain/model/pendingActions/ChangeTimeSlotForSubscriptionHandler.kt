/*
 * Handles any pending action by running the supplied navigation callback and never reads the
 * action itself.
 */
package com.melnemex.core.domain.model.pendingActions

class ChangeTimeSlotForSubscriptionHandler(
    private val navigateToSubscriptionDetails: () -> Unit
) : PendingActionHandler {
    override fun handle(action: PendingAction) = navigateToSubscriptionDetails()
}
