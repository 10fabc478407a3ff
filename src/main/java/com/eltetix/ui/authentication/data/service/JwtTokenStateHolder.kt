/*
 * Wraps the JWT kept in JwtManager. setToken writes it there, and getTokenPayload reads it back
 * and takes the middle dot-separated segment. It URL-safe Base64-decodes that segment and parses
 * the UTF-8 JSON into a CustomerTokenPayload. It returns None when there is no token, when the
 * token has no second segment, or when Gson throws.
 */
package com.eltetix.ui.authentication.data.service

import android.util.Base64
import arrow.core.Either
import arrow.core.flatMap
import arrow.core.Option
import arrow.core.left
import arrow.core.right
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltetix.managers.JwtManager
import com.eltetix.ui.authentication.data.dto.model.CustomerTokenPayload
import java.nio.charset.Charset

object JwtTokenStateHolder {
    /**
     * This is read again on each access, so a token set directly on JwtManager is seen right away.
     */
    private val token: Option<String>
        get() = Option.fromNullable(JwtManager.token)

    fun setToken(newToken: String) {
        JwtManager.token = newToken
    }

    fun getTokenPayload(): Option<CustomerTokenPayload> {
        val gson = Gson()
        return token
            .flatMap { Option.fromNullable(it.split(".").getOrNull(1)) }
            .flatMap { splitToken ->
                val payloadDecoded = Base64.decode(
                    splitToken,
                    Base64.URL_SAFE
                )
                val json = String(payloadDecoded, Charset.forName("UTF-8"))
                // A parse failure is caught and turned into None rather than thrown to the caller.
                val payload: Either<Exception, CustomerTokenPayload> = try {
                    gson.fromJson<CustomerTokenPayload>(
                        json, object : TypeToken<CustomerTokenPayload>() {}.type
                    ).right()
                } catch (e: Exception) {
                    e.left()
                }
                payload.toOption()
            }
    }
}
