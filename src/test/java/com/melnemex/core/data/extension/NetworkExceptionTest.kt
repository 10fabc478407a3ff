/*
 * Feeds Either.Left failures into mapToNetworkException and compares the results with
 * NetworkException values. HTTP 404, 403 and 503 map to their own cases, an IOException maps to
 * Network, and a Right passes through unchanged. A 409 with a JSON body maps to ServerError, which
 * carries the status, error and exception fields from that body.
 */
package com.melnemex.core.data.extension

import arrow.core.Either
import com.melnemex.core.data.errors.NetworkException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * The failures of the works calls (rooms, bookings, subscriptions) as the screens and the error
 * tracker see them.
 */
class NetworkExceptionTest {

    /**
     * Wraps a Retrofit error response with the given status and JSON body in an HttpException, as
     * a failed Retrofit call would throw it.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    /**
     * Typed with a String right side so the extension sees an ordinary Either result.
     */
    private fun failed(throwable: Throwable): Either<Throwable, String> = Either.Left(throwable)

    @Test
    fun `each kind of failure maps to its network exception`() {
        assertEquals(Either.Left(NetworkException.NotFound), failed(httpError(404, "")).mapToNetworkException())
        assertEquals(Either.Left(NetworkException.AccessDenied), failed(httpError(403, "")).mapToNetworkException())
        assertEquals(Either.Left(NetworkException.ServiceUnavailable), failed(httpError(503, "")).mapToNetworkException())
        assertEquals(Either.Left(NetworkException.Network), failed(java.io.IOException("offline")).mapToNetworkException())
        // A Right comes back equal to the input; the mapping only touches failures.
        assertEquals(Either.Right("room"), Either.Right("room").mapToNetworkException())
    }

    @Test
    fun `a server error keeps the status, error and exception the server sent`() {
        val body = """{"status":409,"error":"Conflict","exception":"com.works.RoomAlreadyBookedException","message":"taken"}"""

        val result = failed(httpError(409, body)).mapToNetworkException()

        // The body's message, "taken", is not part of the expected ServerError; only status, error
        // and exception are kept.
        assertEquals(Either.Left(NetworkException.ServerError(409, "Conflict", "com.works.RoomAlreadyBookedException")), result)
    }
}
