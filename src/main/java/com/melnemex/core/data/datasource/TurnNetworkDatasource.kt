/*
 * Wraps each turn call on TurnService in Either.catch, so failures come back as a Left instead of
 * being thrown, and maps every caught throwable through handleException into a TurnError.
 * Waiting-time responses are converted with toTurnWaitingTime, which the class gets by
 * implementing TurnWaitingTimeMapper. handleException passes the throwable to
 * ExceptionChecker.parseApiException and matches the error's exception text against TurnError
 * class names; anything it cannot match becomes TurnError.UnknownError. The class keeps no state
 * between calls, so the methods can be called in any order.
 */
package com.melnemex.core.data.datasource

import arrow.core.Either
import arrow.core.getOrElse
import com.melnemex.core.data.errors.TurnError
import com.melnemex.core.data.mapper.TurnWaitingTimeMapper
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.beauty.turn.CancelTurn
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.turn.Turn
import com.melnemex.core.network.api.ApiResponseError
import com.melnemex.core.network.dto.TurnServiceRequest
import com.melnemex.core.network.dto.TurnWithServicesRequest
import com.melnemex.core.network.dto.UpdateTurnForLaterBody
import com.melnemex.core.network.dto.UpdateTurnForNowBody
import com.melnemex.core.network.error.ExceptionChecker
import com.melnemex.core.network.services.TurnService

class TurnNetworkDatasource(
    private val turnService: TurnService,
    private val exceptionChecker: ExceptionChecker,
) : TurnWaitingTimeMapper {
    suspend fun createTurn(
        customerId: String,
        providerId: String,
        bookedDate: String? = null,
        services: List<BeautyProduct> = emptyList(),
        customerAddress: String?,
    ): Either<Throwable, Turn> = Either.catch {
        // Each product becomes one reservation with type BEAUTY, carrying its id and productType,
        // so two products give a list of two TurnServiceRequest entries; an empty services list
        // leaves request null.
        val request = if (services.isNotEmpty()) {
            TurnWithServicesRequest(
                serviceReservations = services.map {
                    TurnServiceRequest(
                        reservationType = "BEAUTY",
                        productId = it.id,
                        productType = it.productType
                    )
                },
                customerAddress = customerAddress
            )
        } else {
            null
        }
        // Both branches call createTurnWithBody, so a body is always sent; in the null case it has
        // an empty reservation list but still carries customerAddress.
        if (request == null) {
            turnService.createTurnWithBody(
                customerId = customerId,
                providerId = providerId,
                bookedDate = bookedDate,
                turn = TurnWithServicesRequest(serviceReservations = emptyList(), customerAddress = customerAddress)
            )
        } else {
            turnService.createTurnWithBody(
                customerId = customerId,
                providerId = providerId,
                bookedDate = bookedDate,
                turn = request
            )
        }
    }.mapLeft { throwable -> throwable.handleException() }

    suspend fun getMyTurn(businessType: BusinessType) = Either.catch {
        turnService.getMyTurn(business = businessType)
    }.mapLeft { throwable -> throwable.handleException() }

    suspend fun getCurrentTurn(
        providerId: String,
        businessType: BusinessType
    ) = Either.catch {
        turnService.getCurrentTurn(
            providerId = providerId,
            business = businessType
        )
    }.mapLeft { throwable -> throwable.handleException() }

    /**
     * The conversion runs inside the catch block, so a failure in toTurnWaitingTime also ends up
     * as a mapped Left rather than a thrown exception.
     */
    suspend fun getCustomerWaitingTime(customerId: String) = Either.catch {
        turnService.getCustomerWaitingTime(customerId).toTurnWaitingTime()
    }.mapLeft { throwable ->
        throwable.handleException()
    }

    /**
     * Same shape as getCustomerWaitingTime, but the given id is passed to getProviderWaitingTime.
     */
    suspend fun getProviderWaitingTime(customerId: String) = Either.catch {
        turnService.getProviderWaitingTime(customerId).toTurnWaitingTime()
    }.mapLeft { throwable ->
        throwable.handleException()
    }

    suspend fun cancelTurn(turnId: String, turn: CancelTurn) = Either.catch {
        turnService.cancelTurn(turnId, turn)
    }.mapLeft { throwable -> throwable.handleException() }

    /**
     * Unlike cancelTurn, this sends no CancelTurn body, only the turn id.
     */
    suspend fun cancelTurnWithoutBody(turnId: String) = Either.catch {
        turnService.cancelTurnWithoutBody(turnId)
    }.mapLeft { throwable -> throwable.handleException() }

    suspend fun updateTurnForNow(
        turnId: String
    ) = Either.catch {
        // The body's type is fixed to INSTANT, so the caller supplies only the turn id.
        turnService.updateTurnForNow(
            turnId = turnId,
            updateTurnForNowBody = UpdateTurnForNowBody(
                type = "INSTANT"
            )
        )
    }.mapLeft { throwable -> throwable.handleException() }

    suspend fun updateTurnForLater(
        turnId: String,
        bookedDate: String
    ) = Either.catch {
        // The type is fixed to SCHEDULED and sent with the caller's bookedDate.
        turnService.updateTurnForLater(
            turnId = turnId,
            updateTurnForLaterBody = UpdateTurnForLaterBody(
                bookedDate = bookedDate,
                type = "SCHEDULED"
            )
        )
    }.mapLeft { throwable -> throwable.handleException() }

    /**
     * A null receiver goes straight to UnknownError, and so does a result that getOrElse cannot
     * unwrap.
     */
    private fun Throwable?.handleException(): Throwable = this?.let { exception ->
        exceptionChecker.parseApiException(exception) { apiResponseError ->
            when {
                // The checks run top to bottom and the first match wins, so if the text holds
                // several error names, the earlier branch decides.
                apiResponseError.errorIs(TurnError.ProviderNotFoundException) -> TurnError.ProviderNotFoundException
                apiResponseError.errorIs(TurnError.CustomerNotFoundException) -> TurnError.CustomerNotFoundException
                apiResponseError.errorIs(TurnError.CustomerNotActiveException) -> TurnError.CustomerNotActiveException
                apiResponseError.errorIs(TurnError.WorkingHourException) -> TurnError.WorkingHourException
                apiResponseError.errorIs(TurnError.TurnNotFoundException) -> TurnError.TurnNotFoundException
                apiResponseError.errorIs(TurnError.TurnNotActiveException) -> TurnError.TurnNotActiveException
                apiResponseError.errorIs(TurnError.TurnStatusInProgressException) -> TurnError.TurnStatusInProgressException
                apiResponseError.errorIs(TurnError.TurnStatusException) -> TurnError.TurnStatusException
                else -> TurnError.UnknownError
            }
        }.getOrElse { TurnError.UnknownError }
    } ?: TurnError.UnknownError

    /**
     * Matches when the server's exception text contains the simple class name of the given error;
     * for example, text containing WorkingHourException selects TurnError.WorkingHourException. A
     * null exception field gives false.
     */
    private infix fun <E : TurnError> ApiResponseError.errorIs(error: E): Boolean = this.exception
        ?.contains(error::class.java.simpleName) == true
}
