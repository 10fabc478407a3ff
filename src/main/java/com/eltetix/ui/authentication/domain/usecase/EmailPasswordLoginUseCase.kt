/*
 * Logs a user in with email and password through AuthenticationService, then stores the returned
 * token in JwtTokenStateHolder.
 */
package com.eltetix.ui.authentication.domain.usecase

import arrow.core.Either
import arrow.core.extensions.either.monad.flatTap
import com.eltetix.ui.authentication.data.service.JwtTokenStateHolder
import com.eltetix.ui.authentication.domain.service.AuthenticationService

class EmailPasswordLoginUseCase(
    private val authenticationService: AuthenticationService
) {

    suspend operator fun invoke(
        email: String,
        password: String
    ): Either<Throwable, String> {
        // flatTap stores the token only on a right and keeps the token as the result. A left from
        // the service is returned as is.
        return authenticationService
            .loginUserWithEmailPassword(
                email,
                password
            )
            .flatTap { storeJwtToken(it) }
    }

    private fun storeJwtToken(token: String): Either<Throwable, Unit> {
        return Either.right(
            JwtTokenStateHolder.setToken(token)
        )
    }
}
