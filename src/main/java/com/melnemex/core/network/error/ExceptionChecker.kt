package com.melnemex.core.network.error

import arrow.core.Either
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.melnemex.core.network.api.ApiResponseError
import com.melnemex.core.network.extension.fromJson
import retrofit2.HttpException

/**
 * Manage some Retrofit exceptions
 */
class ExceptionChecker {

    /**
     * Built on first use, so a Gson instance exists only once an error is actually parsed.
     */
    private val gson by lazy { Gson() }

    /**
     * If the error is an HttpException, try to parse its error body as an [ApiResponseError] with gson.
     * Returns the original throwable as left when it can't be parsed into a non-null value.
     */
    fun <E> parseApiException(
        throwable: Throwable,
        parsing: (ApiResponseError) -> E
    ): Either<Throwable, E> {
        // Errors that are not HTTP errors are passed through unchanged as left.
        if (throwable !is HttpException)
            return Either.left(throwable)
        // An HTTP error with no error body also stays left.
        val responseBody = throwable.response()?.errorBody() ?: return Either.left(throwable)
        // OkHttp lets a response body be read only once, so this consumes it.
        val errorJson = responseBody.string()
        val parsed = try {
            gson.fromJson<ApiResponseError?>(errorJson)?.let(parsing)
        } catch (e: JsonSyntaxException) {
            return Either.left(throwable)
        }
        // A null result from parsing turns the error back into left.
        return if (parsed != null) Either.right(parsed) else Either.left(throwable)
    }

}
