/*
 * Turns authentication API calls into Either results: social sign-up, email/password login and
 * forgot-password requests each catch thrown errors onto the Left and map a successful response to
 * a domain value.
 */
package com.eltetix.ui.authentication.data.datasource

import arrow.core.Either
import com.eltetix.ui.authentication.data.dto.request.LoginEmailPasswordRequest
import com.eltetix.ui.authentication.data.dto.request.SocialSignUpRequest
import com.eltetix.ui.authentication.data.network.AuthenticationApiService
import com.eltetix.ui.authentication.domain.model.SocialSignUpSource
import com.eltetix.ui.authentication.domain.model.SocialUserSignUpState

class AuthenticationNetworkDatasource(
    private val apiService: AuthenticationApiService
) {

    suspend fun getSocialSignUpToken(
        source: SocialSignUpSource,
        request: SocialSignUpRequest
    ): Either<Throwable, SocialUserSignUpState> {
        return Either.catch {
            apiService.getSocialSignUpToken(source, request)
        }.map { (newToken, isNewUser) ->
            if (isNewUser) SocialUserSignUpState.NotRegistered(newToken) else SocialUserSignUpState.AlreadyRegistered(newToken)
        }
    }

    suspend fun getEmailPasswordToken(email: String, password: String): Either<Throwable, String> {
        return Either.catch {
            apiService.getEmailPasswordToken(LoginEmailPasswordRequest(email, password))
        }.map {
            it.token
        }
    }

    suspend fun sendForgotPasswordInstructions(email: String): Either<Throwable, Unit> {
        return Either.catch {
            apiService.forgotPassword(email)
            // Discards the API result so the caller only learns success or failure.
            Unit
        }
    }

}
