/*
 * Declares the sign-in entry points: email and password login yielding a String on success, a
 * forgot-password request, and Facebook or Google sign-up yielding a SocialUserSignUpState. All of
 * them suspend and report failures as the Either's left value.
 */
package com.eltetix.ui.authentication.domain.service

import arrow.core.Either
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.eltetix.ui.authentication.domain.model.SocialUserSignUpState

interface AuthenticationService {
    suspend fun loginUserWithEmailPassword(email: String, password: String): Either<Throwable, String>
    suspend fun sendForgotPasswordInstructions(email: String): Either<Throwable, Unit>
    suspend fun signUpUserWithFacebook(facebookToken: String): Either<Throwable, SocialUserSignUpState>
    suspend fun signUpUserWithGoogle(signInInfo: GoogleSignInAccount): Either<Throwable, SocialUserSignUpState>
}
