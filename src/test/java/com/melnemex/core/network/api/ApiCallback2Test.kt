/*
 * Calls the legacy callback's onResponse and onFailure directly with hand-built Retrofit
 * responses, and a Recorder subclass keeps what reaches onSuccess and onError. CallTo is a Call
 * whose request() carries only a URL, enough for the callback to tell a password-reset request
 * from others; running it in any way throws. The tests pin which status codes count as success,
 * how a JSON error body fills the Error, and that a lost connection on the reset path ends as a
 * null success.
 */
package com.melnemex.core.network.api

import android.app.Application
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * How the legacy callback sorts a backend answer into success or an error the screens can read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiCallback2Test {

    private class Recorder : ApiCallback2<String>() {
        /**
         * Nullable, because a 204 answer carries no body and is passed on as null.
         */
        val successes = mutableListOf<String?>()
        val errors = mutableListOf<Error>()
        override fun onSuccess(response: String?) { successes += response }
        override fun onError(error: Error) { errors += error }
    }

    private class CallTo(private val url: String) : Call<String> {
        override fun request(): Request = Request.Builder().url(url).build()
        override fun execute(): Response<String> = throw UnsupportedOperationException()
        override fun enqueue(callback: Callback<String>) = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone(): Call<String> = this
        override fun timeout(): Timeout = Timeout.NONE
    }

    /**
     * A customer request, so a failure on it goes down the ordinary error path.
     */
    private val call = CallTo("http://127.0.0.1/customer-service/v1/customers/c1")

    @Test
    fun `only 200 and 204 are a success`() {
        val recorder = Recorder()

        // Status 200 with a body and 204 with none give "ok" and null as successes; 201, although
        // a 2xx code, gives one error.
        recorder.onResponse(call, Response.success(200, "ok"))
        recorder.onResponse(call, Response.success<String>(204, null))
        recorder.onResponse(call, Response.success(201, "created"))

        assertEquals(listOf("ok", null), recorder.successes)
        assertEquals(1, recorder.errors.size)
    }

    @Test
    fun `an error body gives the server message, code and exception`() {
        val recorder = Recorder()
        val body = """{"message":"Card declined","code":"BLOCKED","exception":"x.PaymentException"}"""

        // UNAUTHORIZED comes from the 401 status, while codeError comes from the body's code
        // field, so one Error carries both.
        recorder.onResponse(call, Response.error(401, body.toResponseBody("application/json".toMediaType())))

        val error = recorder.errors.single()
        assertEquals("Card declined", error.message)
        assertEquals(ApiCallback2.Error.ErrorType.UNAUTHORIZED, error.errorType)
        assertEquals(ApiCallback2.Error.ErrorType.BLOCKED, error.codeError)
        assertEquals("x.PaymentException", error.apiResponseError?.exception)
    }

    @Test
    fun `a lost connection is an error, except for a password reset`() {
        val recorder = Recorder()

        // The first failure becomes an error with the exception's message and UNKNOWN type; the
        // second, on the reset path, calls onSuccess(null), which leaves exactly one entry in each
        // list.
        recorder.onFailure(call, java.io.IOException("offline"))
        recorder.onFailure(CallTo("http://127.0.0.1/customer-service/v1/password/reset"), java.io.IOException("offline"))

        assertEquals("offline", recorder.errors.single().message)
        assertEquals(ApiCallback2.Error.ErrorType.UNKNOWN, recorder.errors.single().errorType)
        assertNull(recorder.successes.single())
    }
}
