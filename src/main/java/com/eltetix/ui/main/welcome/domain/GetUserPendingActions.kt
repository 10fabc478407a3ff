/*
 * Fetches the user's pending actions from the aggregator service and maps the returned DTOs to
 * domain actions. Any exception from the call becomes a Left. On success, each action type is
 * parsed, and entries with unrecognised types are dropped while the rest keep their order.
 */
package com.eltetix.ui.main.welcome.domain

import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.extensions.option.applicative.just

import com.melnemex.core.data.dto.PendingActionApi
import com.melnemex.core.domain.model.pendingActions.ChangeTimeSlotForSubscription
import com.melnemex.core.domain.model.pendingActions.PendingAction
import com.melnemex.core.domain.model.pendingActions.RepairSubscriptionPaymentMethod
import com.eltetix.data.network.remote.AggregatorService

class GetUserPendingActions(
    private val apiService: AggregatorService,
) {
    suspend operator fun invoke(): Either<Throwable, List<PendingAction>> {
        return Either.catch { apiService.getUserPendingActions() }
            .map { dto ->
                dto.actions
                    .map { parse(it) }
                    .filter { it.isDefined() }
                    .map { (it as Some).t }
            }
    }

    /**
     * Only two type strings are recognised. Anything else yields an empty Option, which invoke
     * filters out; that filter is why the later cast to Some holds.
     */
    private fun parse(actionApi: PendingActionApi): Option<PendingAction> {
        return when (actionApi.actionType) {
            "SUBSCRIPTION_RENEW_PAYMENT_ERROR" -> RepairSubscriptionPaymentMethod().just()
            "SUBSCRIPTION_ORDER_TIME_SLOT_NOT_AVAILABLE" -> ChangeTimeSlotForSubscription().just()
            else -> Option.empty()
        }
    }
}
