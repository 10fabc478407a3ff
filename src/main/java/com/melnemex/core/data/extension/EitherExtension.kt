package com.melnemex.core.data.extension

import arrow.core.Either
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.core.data.mapper.toNetworkException

/**
 * Turns the failure of a network call into the NetworkException it stands for; a value is kept.
 */
fun <T> Either<Throwable, T>.mapToNetworkException(): Either<NetworkException, T> =
    mapLeft { it as? NetworkException ?: it.toNetworkException() }
