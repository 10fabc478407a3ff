/*
 * Classifies any Throwable from a network call into a NetworkException. For HTTP errors that are
 * not given their own case, it decodes the JSON error body into a ServerErrorResponse.
 */
package com.melnemex.core.data.mapper

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.dto.ServerErrorResponse
import com.melnemex.core.data.errors.NetworkException

import java.io.IOException
import java.net.HttpURLConnection

import retrofit2.HttpException

internal fun Throwable.toNetworkException(): NetworkException =
  when (this) {
    // Gson failed to read or write the JSON payload
    is JsonIOException -> NetworkException.Parse
    // Network/connection error
    is IOException -> NetworkException.Network
    is HttpException -> {
      // Status codes 404, 503 and 403 map straight to their own cases without reading the body.
      when (code()) {
        HttpURLConnection.HTTP_NOT_FOUND -> NetworkException.NotFound
        HttpURLConnection.HTTP_UNAVAILABLE -> NetworkException.ServiceUnavailable
        HttpURLConnection.HTTP_FORBIDDEN -> NetworkException.AccessDenied
        else -> {
          // A missing response or error body gives Unknown, not Parse.
          val errorBody = response()?.errorBody()?.string()
          if (errorBody != null) {
            val errorMessage =
              try {
                // Malformed JSON throws JsonParseException and becomes null here. Gson also
                // returns null for an empty body, so both cases end as Parse.
                Gson().fromJson<ServerErrorResponse?>(
                  errorBody, object : TypeToken<ServerErrorResponse>() {}.type)
              } catch (e: JsonParseException) {
                null
              }
            if (errorMessage != null) {
              // For example, a 500 response with the body
              // {"status":500,"error":"X","exception":"Y"} becomes ServerError(500, "X", "Y").
              NetworkException.ServerError(
                code = errorMessage.status,
                error = errorMessage.error,
                exception = errorMessage.exception)
            } else {
              NetworkException.Parse
            }
          } else {
            NetworkException.Unknown
          }
        }
      }
    }
    else -> {
      // Any other throwable type is reported as Unknown.
      NetworkException.Unknown
    }
  }
