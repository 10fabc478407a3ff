/*
 * Suspending operations on turns: reading the current turn and waiting times, and creating,
 * modifying, fetching and cancelling the customer's turn. Every result is an Either whose right
 * side is nullable, so a success may still carry no turn or no time.
 */
package com.melnemex.core.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.beauty.turn.CancelTurn
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.turn.Turn

interface TurnRepository {

    suspend fun getCurrentTurn(
        providerId: String,
        businessType: BusinessType
    ): Either<Throwable, Turn?>

    suspend fun getCustomerWaitingTime(
        providerId: String
    ): Either<Throwable, Int?>

    suspend fun getProviderWaitingTime(
        providerId: String
    ): Either<Throwable, Int?>

    /**
     * Only customerId and providerId are required; bookedDate and customerAddress default to null
     * and services to an empty list.
     */
    suspend fun createTurn(
        customerId: String,
        providerId: String,
        bookedDate: String? = null,
        services: List<BeautyProduct> = listOf(),
        customerAddress: String? = null
    ): Either<Throwable, Turn?>

    suspend fun modifyTurn(
        businessType: BusinessType,
        date: String?
    ): Either<Throwable, Turn?>

    suspend fun getMyTurn(
        businessType: BusinessType
    ): Either<Throwable, Turn?>

    suspend fun cancelTurn(
        turnId: String,
        cancelTurn: CancelTurn
    ): Either<Throwable, Turn?>

    suspend fun cancelTurnWithoutBody(
        turnId: String
    ): Either<Throwable, Turn?>
}
