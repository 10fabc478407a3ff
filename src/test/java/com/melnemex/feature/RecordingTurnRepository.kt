package com.melnemex.feature

import arrow.core.Either
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.beauty.turn.CancelTurn
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.turn.Turn
import com.melnemex.core.domain.repository.TurnRepository

/**
 * Test double of the turn service: records what the screens ask for and answers with [answer]
 * (a turn, or the error the backend would give).
 */
class RecordingTurnRepository(
    var answer: Either<Throwable, Turn> = Either.Right(turn()),
    private val waitingTime: Int? = null,
) : TurnRepository {

    /**
     * Lines in call order; a null argument prints as null, so a create without an address ends in
     * "null".
     */
    val calls = mutableListOf<String>()

    override suspend fun getCurrentTurn(providerId: String, businessType: BusinessType) = answer

    override suspend fun getCustomerWaitingTime(providerId: String): Either<Throwable, Int?> = Either.Right(waitingTime)

    override suspend fun getProviderWaitingTime(providerId: String): Either<Throwable, Int?> {
        calls += "waitingTime $providerId"
        return Either.Right(waitingTime)
    }

    override suspend fun createTurn(
        customerId: String,
        providerId: String,
        bookedDate: String?,
        services: List<BeautyProduct>,
        customerAddress: String?
    ): Either<Throwable, Turn> {
        calls += "create $customerId $providerId $bookedDate $customerAddress"
        return answer
    }

    override suspend fun modifyTurn(businessType: BusinessType, date: String?): Either<Throwable, Turn> {
        calls += "modify $businessType $date"
        return answer
    }

    override suspend fun getMyTurn(businessType: BusinessType) = answer

    override suspend fun cancelTurn(turnId: String, cancelTurn: CancelTurn): Either<Throwable, Turn> {
        // Sorting makes the line independent of the order in which reasons were ticked, e.g.
        // "cancel turn-1 [TOO_FAR] too far away".
        calls += "cancel $turnId ${cancelTurn.categories.sorted()} ${cancelTurn.comment}"
        return answer
    }

    override suspend fun cancelTurnWithoutBody(turnId: String): Either<Throwable, Turn> {
        calls += "cancel $turnId"
        return answer
    }

    companion object {
        /**
         * The default answer: an awaiting BEAUTY turn at hub-1 for customer-1, the ids the view
         * model tests pass in.
         */
        fun turn() = Turn(
            id = "turn-1", number = "7", status = Turn.Status.AWAITING, providerName = "Hub",
            confirmedDate = null, providerId = "hub-1", customerId = "customer-1",
            businessType = BusinessType.BEAUTY, requestedDate = "2026-12-16T10:00:00",
            customerName = "Ana", customerLocale = null, customerEmail = null, customerPhoneNumber = null,
            providerAddressNumber = "1", providerAddressDetails = null, customerLastName = null,
            providerAddress = "Main street", providerCode = "HUB1", reservations = null
        )
    }
}
