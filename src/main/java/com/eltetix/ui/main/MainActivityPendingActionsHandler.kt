/*
 * Sends each pending action to the handler that matches its runtime type. Both handlers are built
 * once in the constructor from the same navigation callback, so whichever one runs can only
 * navigate through that single lambda. The general accept checks the type and forwards to the
 * typed overloads, which callers holding the specific type can also call directly.
 */
package com.eltetix.ui.main

import com.melnemex.core.domain.model.pendingActions.ChangeTimeSlotForSubscription
import com.melnemex.core.domain.model.pendingActions.ChangeTimeSlotForSubscriptionHandler
import com.melnemex.core.domain.model.pendingActions.PendingAction
import com.melnemex.core.domain.model.pendingActions.RepairSubscriptionPaymentMethod
import com.melnemex.core.domain.model.pendingActions.RepairSubscriptionPaymentMethodHandler

class MainActivityPendingActionsHandler(
    navigateToActiveSubscriptionDetails: () -> Unit,
) {
    private val repairSubscriptionPaymentMethodHandler =
        RepairSubscriptionPaymentMethodHandler(
            navigateToActiveSubscriptionDetails = navigateToActiveSubscriptionDetails,
        )

    private val changeTimeSlotForSubscriptionHandler =
        ChangeTimeSlotForSubscriptionHandler(
            navigateToSubscriptionDetails = navigateToActiveSubscriptionDetails,
        )

    /**
     * Kotlin picks an overload by static type, so a caller holding only a PendingAction lands
     * here. The smart cast in each branch then selects the typed overload. Any other action type
     * is silently ignored.
     */
    fun accept(pendingAction: PendingAction) {
        when (pendingAction) {
            is RepairSubscriptionPaymentMethod -> accept(pendingAction)
            is ChangeTimeSlotForSubscription -> accept(pendingAction)
            else -> Unit
        }
    }

    fun accept(pendingAction: RepairSubscriptionPaymentMethod) {
        repairSubscriptionPaymentMethodHandler.handle(pendingAction)
    }

    fun accept(pendingAction: ChangeTimeSlotForSubscription) {
        changeTimeSlotForSubscriptionHandler.handle(pendingAction)
    }
}
