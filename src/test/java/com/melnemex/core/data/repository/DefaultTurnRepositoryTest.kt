/*
 * Wires DefaultTurnRepository to a real TurnNetworkDatasource and ExceptionChecker over
 * RecordingTurnService, a TurnService fake that logs each call as a short string and keeps the
 * create arguments. The booking test checks how a chosen beauty product becomes a service
 * reservation in the request body. The reschedule test checks that the repository fetches the
 * customer's own turn and then calls updateTurnForLater with a date, or updateTurnForNow without
 * one. Server failures are HttpExceptions whose JSON exception field the datasource maps to a
 * TurnError: a known name to its case, any other to UnknownError. A failed lookup makes no update
 * call.
 */
package com.melnemex.core.data.repository

import arrow.core.Either
import com.melnemex.core.data.datasource.TurnNetworkDatasource
import com.melnemex.core.data.errors.TurnError
import com.melnemex.core.domain.model.beauty.BeautyCategory
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.beauty.turn.CancelTurn
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.turn.Turn
import com.melnemex.core.network.dto.TurnWaitingTimeResponse
import com.melnemex.core.network.dto.TurnWithServicesRequest
import com.melnemex.core.network.dto.UpdateTurnForLaterBody
import com.melnemex.core.network.dto.UpdateTurnForNowBody
import com.melnemex.core.network.error.ExceptionChecker
import com.melnemex.core.network.services.TurnService
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * Booking, rescheduling and the errors of a turn at a beauty or relax hub, through the repository
 * and the network datasource the app joins to it.
 */
class DefaultTurnRepositoryTest {

    /**
     * When myTurnError is set, getMyTurn throws a 400 carrying that exception name instead of
     * returning turn t7.
     */
    private class RecordingTurnService(private val myTurnError: String? = null) : TurnService {
        val calls = mutableListOf<String>()
        var createdBody: TurnWithServicesRequest? = null
        /**
         * It starts as "unset" rather than null, so the test can tell a null booked date that was
         * passed from no create call at all.
         */
        var createdBookedDate: String? = "unset"

        override suspend fun createTurnWithBody(customerId: String, providerId: String, bookedDate: String?, turn: TurnWithServicesRequest): Turn {
            calls += "create $customerId $providerId"
            createdBookedDate = bookedDate
            createdBody = turn
            // Returns turn t1 whatever the body holds; the test checks the captured body, not the
            // result's fields.
            return turn("t1")
        }

        override suspend fun getMyTurn(business: BusinessType): Turn {
            calls += "mine $business"
            myTurnError?.let { throw serverError(it) }
            // Always t7, which is why the update calls in the reschedule test carry t7.
            return turn("t7")
        }

        override suspend fun updateTurnForNow(turnId: String, updateTurnForNowBody: UpdateTurnForNowBody): Turn {
            calls += "now $turnId ${updateTurnForNowBody.type}"
            return turn(turnId)
        }

        override suspend fun updateTurnForLater(turnId: String, updateTurnForLaterBody: UpdateTurnForLaterBody): Turn {
            calls += "later $turnId ${updateTurnForLaterBody.type} ${updateTurnForLaterBody.bookedDate}"
            return turn(turnId)
        }

        /**
         * Members outside the tested paths throw, so any call to them fails the test.
         */
        override suspend fun createTurn(customerId: String, providerId: String, bookedDate: String): Turn = throw UnsupportedOperationException()
        override suspend fun getCurrentTurn(providerId: String, business: BusinessType): Turn = throw UnsupportedOperationException()
        override suspend fun getCustomerWaitingTime(providerId: String): TurnWaitingTimeResponse = throw UnsupportedOperationException()
        override suspend fun getProviderWaitingTime(providerId: String): TurnWaitingTimeResponse = throw UnsupportedOperationException()
        override suspend fun cancelTurn(turnId: String, cancelTurn: CancelTurn): Turn = throw UnsupportedOperationException()
        override suspend fun cancelTurnWithoutBody(turnId: String): Turn = throw UnsupportedOperationException()
    }

    /**
     * The real ExceptionChecker sits between the fake service and the repository, so the error
     * mapping in the tests is the one the datasource actually uses.
     */
    private fun repository(service: TurnService) =
        DefaultTurnRepository(TurnNetworkDatasource(service, ExceptionChecker()))

    @Test
    fun `a booking sends each chosen service as a beauty reservation with the customer address`() = runBlocking {
        val service = RecordingTurnService()
        // The id p1 and the type "SERVICE" are the fields the test expects in the reservation.
        val nails = BeautyProduct("Nails", null, "p1", "NAILS", 20.0, "SERVICE", 30, null, BeautyCategory.AT_HUB)

        // A null booked date is passed and must reach the service as null.
        val result = repository(service).createTurn("c1", "h1", null, listOf(nails), "Main 5")

        assertTrue(result is Either.Right)
        assertEquals(listOf("create c1 h1"), service.calls)
        assertEquals(null, service.createdBookedDate)
        val body = service.createdBody!!
        assertEquals("Main 5", body.customerAddress)
        assertEquals(1, body.serviceReservations.size)
        // The reservation type is expected to be "BEAUTY" for this product.
        assertEquals("BEAUTY", body.serviceReservations[0].reservationType)
        assertEquals("p1", body.serviceReservations[0].productId)
        assertEquals("SERVICE", body.serviceReservations[0].productType)
    }

    @Test
    fun `rescheduling moves the own turn to a date, or to now without one`() = runBlocking {
        val service = RecordingTurnService()
        val repository = repository(service)

        // The call with a date is expected to produce a SCHEDULED later update carrying that date.
        // The RELAX call without one is expected to produce an INSTANT now update. Each is
        // preceded by a getMyTurn for its business.
        repository.modifyTurn(BusinessType.BEAUTY, "2026-12-20T10:00:00")
        repository.modifyTurn(BusinessType.RELAX, null)

        assertEquals(
            listOf(
                "mine BEAUTY", "later t7 SCHEDULED 2026-12-20T10:00:00",
                "mine RELAX", "now t7 INSTANT",
            ),
            service.calls
        )
    }

    @Test
    fun `a server error names the turn error and stops the reschedule`() = runBlocking {
        // The exception name is given in full package form, as the server would send it in the
        // body.
        val service = RecordingTurnService(myTurnError = "com.platform.turn.exception.TurnNotFoundException")

        val result = repository(service).modifyTurn(BusinessType.BEAUTY, "2026-12-20T10:00:00")

        assertEquals(Either.Left(TurnError.TurnNotFoundException), result)
        // Only the lookup was logged, so the failed getMyTurn stopped the reschedule before any
        // update call.
        assertEquals(listOf("mine BEAUTY"), service.calls)
    }

    @Test
    fun `a server error of no known kind is an unknown turn error`() = runBlocking {
        // getMyTurn is called on its own, so the result is the mapped error of the lookup alone.
        val result = repository(RecordingTurnService(myTurnError = "x.SomethingElse")).getMyTurn(BusinessType.BEAUTY)

        assertEquals(Either.Left(TurnError.UnknownError), result)
    }

    companion object {
        /**
         * A 400 whose JSON body carries a fixed message and code, with the exception name as the
         * only varying field.
         */
        fun serverError(exception: String) = HttpException(
            Response.error<Turn>(
                400,
                """{"message":"refused","code":"E1","exception":"$exception"}""".toResponseBody("application/json".toMediaType())
            )
        )

        /**
         * A turn fixture in which only the id varies; status AWAITING and business BEAUTY are
         * fixed, and reservations is null.
         */
        fun turn(id: String) = Turn(
            id, "A12", Turn.Status.AWAITING, "Glow", null, "h1", "c1", BusinessType.BEAUTY, "2026-12-16",
            "Ana", null, null, null, "5", null, null, "Main", "G1", reservations = null
        )
    }
}
