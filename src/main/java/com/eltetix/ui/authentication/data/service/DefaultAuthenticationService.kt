/*
 * Authentication service for Google and Facebook sign-up, email/password login and password reset,
 * with each result wrapped in Either. Both social paths meet in signUpUserBySocial. It builds a
 * request from the social token, the locale tag of the current language and the session's country
 * code, then sends it for the given source. Login and password reset pass straight through to the
 * network datasource.
 */
package com.eltetix.ui.authentication.data.service

import arrow.core.Either
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.localization.LocalizationService
import com.eltetix.ui.authentication.data.datasource.AuthenticationNetworkDatasource
import com.eltetix.ui.authentication.data.dto.request.SocialSignUpRequest
import com.eltetix.ui.authentication.domain.model.SocialSignUpSource
import com.eltetix.ui.authentication.domain.model.SocialUserSignUpState
import com.eltetix.ui.authentication.domain.service.AuthenticationService

class DefaultAuthenticationService(
    private val localizationService: LocalizationService,
    private val networkDatasource: AuthenticationNetworkDatasource,
    private val userSession: UserSession,
) : AuthenticationService {

    override suspend fun signUpUserWithGoogle(signInInfo: GoogleSignInAccount): Either<Throwable,SocialUserSignUpState> {
        return when (val idToken = signInInfo.idToken) {
            // A Google account with no ID token has nothing to exchange, so this returns Left
            // without making any network call.
            null -> Either.Left(IllegalStateException("Google sign in failed"))
            else -> signUpUserBySocial(
                socialToken = idToken,
                socialSource = SocialSignUpSource.GOOGLE
            )
        }
    }

    override suspend fun signUpUserWithFacebook(facebookToken: String): Either<Throwable,SocialUserSignUpState> {
        return signUpUserBySocial(
            socialToken = facebookToken,
            socialSource = SocialSignUpSource.FACEBOOK
        )
    }

    /**
     * On success the result is the token string returned by the datasource.
     */
    override suspend fun loginUserWithEmailPassword(email: String, password: String): Either<Throwable, String> {
        return networkDatasource.getEmailPasswordToken(email, password)
    }

    private suspend fun signUpUserBySocial(
        socialToken: String,
        socialSource: SocialSignUpSource,
    ): Either<Throwable, SocialUserSignUpState> {
        // Locale and country are read on each call, so a change of language or session applies to
        // the next sign-up.
        val localeTag = localizationService.localeTagForCurrentLanguage
        val socialSignUpRequest = SocialSignUpRequest(
            socialToken,
            localeTag.toString(),
            userSession.countryCode
        )
        return networkDatasource.getSocialSignUpToken(
            socialSource,
            socialSignUpRequest
        )
    }

    override suspend fun sendForgotPasswordInstructions(email: String): Either<Throwable, Unit> {
        return networkDatasource.sendForgotPasswordInstructions(email)
    }
}
