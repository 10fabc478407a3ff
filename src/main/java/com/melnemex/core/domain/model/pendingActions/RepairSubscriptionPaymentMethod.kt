/*
 * Marks a subscription renewal payment error as a pending action identified by a constant type
 * string.
 */
package com.melnemex.core.domain.model.pendingActions

class RepairSubscriptionPaymentMethod : PendingAction {
    override val actionType: String
        get() = ACTION_TYPE

    companion object {
        const val ACTION_TYPE = "SUBSCRIPTION_RENEW_PAYMENT_ERROR"
    }
}
