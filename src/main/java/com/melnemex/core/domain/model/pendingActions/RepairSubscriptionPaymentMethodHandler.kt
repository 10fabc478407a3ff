/*
 * Responds to every pending action by calling the supplied navigation callback; the action's
 * contents are never read.
 */
package com.melnemex.core.domain.model.pendingActions

class RepairSubscriptionPaymentMethodHandler(
    private val navigateToActiveSubscriptionDetails: () -> Unit
) : PendingActionHandler {
    override fun handle(action: PendingAction) = navigateToActiveSubscriptionDetails()
}
