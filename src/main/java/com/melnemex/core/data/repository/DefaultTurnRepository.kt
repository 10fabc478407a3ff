/*
 * Implements the turn repository by handing each call to a TurnNetworkDatasource and returning its
 * Either<Throwable, ...> result as it comes back. Only modifyTurn chains two calls. It first looks
 * up the caller's own turn for the business type, then updates that turn by its id. A failed
 * lookup short-circuits, so no update request is sent.
 */
package com.melnemex.core.data.repository

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.getOrHandle
import com.melnemex.core.data.datasource.TurnNetworkDatasource
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.beauty.turn.CancelTurn
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.turn.Turn
import com.melnemex.core.domain.repository.TurnRepository

class DefaultTurnRepository(
    datasource: TurnNetworkDatasource
) : TurnRepository {

    private val turnNetworkDatasource = datasource

    override suspend fun createTurn(
        customerId: String,
        providerId: String,
        bookedDate: String?,
        services: List<BeautyProduct>,
        customerAddress: String?
    ): Either<Throwable, Turn> {
        return turnNetworkDatasource
            .createTurn(
                customerId = customerId,
                providerId = providerId,
                bookedDate = bookedDate,
                services = services,
                customerAddress = customerAddress
            )


}

override suspend fun getMyTurn(businessType: BusinessType): Either<Throwable, Turn> {
    return turnNetworkDatasource.getMyTurn(businessType)
}

override suspend fun getCurrentTurn(providerId: String, businessType: BusinessType): Either<Throwable, Turn> {

    return turnNetworkDatasource.getCurrentTurn(providerId,businessType)

}

/**
 * The Right value may itself be null. That null is passed through to the caller unchanged, so it
 * is not turned into a Left.
 */
override suspend fun getCustomerWaitingTime(
    providerId: String
): Either<Throwable, Int?> {
    return turnNetworkDatasource.getCustomerWaitingTime(providerId)
}

override suspend fun getProviderWaitingTime(
    providerId: String
): Either<Throwable, Int?> {
    return turnNetworkDatasource.getProviderWaitingTime(providerId)
}

override suspend fun cancelTurn(
    turnId: String,
    cancelTurn: CancelTurn
): Either<Throwable, Turn> {
    return turnNetworkDatasource.cancelTurn(turnId, cancelTurn)
}

/**
 * Targets the same turn id as cancelTurn, but sends no CancelTurn payload to the datasource.
 */
override suspend fun cancelTurnWithoutBody(
    turnId: String,
): Either<Throwable, Turn> {
    return turnNetworkDatasource.cancelTurnWithoutBody(turnId)
}

/**
 * Takes no turn id from the caller. The turn to change is always the one getMyTurn returns for
 * this businessType.
 */
override suspend fun modifyTurn(
    businessType: BusinessType,
    bookedDate: String?
): Either<Throwable, Turn> {
    // Either.catch turns any thrown exception into a Left. Inside it, getOrHandle { throw it }
    // rethrows a Left from getMyTurn, which is then caught back into a Left. Exceptions thrown
    // directly by the call end up as a Left the same way.
    return Either.catch {
        // When bookedDate is non-null, flatMap calls updateTurnForLater with turn.id and that
        // date. When it is null, it calls updateTurnForNow. The result of whichever update runs
        // becomes the method's result.
        turnNetworkDatasource.getMyTurn(businessType)
            .getOrHandle { throw it }
    }
        .flatMap { turn ->
            // No date means the turn is moved to now
            bookedDate
                ?.let { turnNetworkDatasource.updateTurnForLater(turn.id, bookedDate) }
                ?: turnNetworkDatasource.updateTurnForNow(turn.id)
        }
    }
}
