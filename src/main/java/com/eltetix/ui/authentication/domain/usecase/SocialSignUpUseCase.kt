/*
 * Signs a user up with Google or Facebook through the authentication service and, only on success,
 * stores the returned JWT in the shared JwtTokenStateHolder.
 */
package com.eltetix.ui.authentication.domain.usecase

import arrow.core.Either
import arrow.core.extensions.either.monad.flatTap
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.eltetix.ui.authentication.data.service.JwtTokenStateHolder
import com.eltetix.ui.authentication.domain.model.SocialUserSignUpState
import com.eltetix.ui.authentication.domain.service.AuthenticationService

class SocialSignUpUseCase(
    private val authenticationService: AuthenticationService
) {

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun signUpWithGoogle(signInInfo: GoogleSignInAccount): Either<Throwable, SocialUserSignUpState> {
        // flatTap stores the token only on a Right and keeps the original sign-up state as the
        // result. A Left from the service passes through unchanged and stores nothing.
        return authenticationService.signUpUserWithGoogle(signInInfo)
            .flatTap { storeJwtToken(it.token) }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun signUpWithFacebook(facebookToken: String): Either<Throwable, SocialUserSignUpState> {
        return authenticationService.signUpUserWithFacebook(facebookToken)
            .flatTap { storeJwtToken(it.token) }
    }

    /**
     * Always returns Right, so storing the token never turns a successful sign-up into a failure.
     */
    private fun storeJwtToken(token: String): Either<Throwable, Unit> = Either.right(Unit)
        .also { JwtTokenStateHolder.setToken(token) }
}
