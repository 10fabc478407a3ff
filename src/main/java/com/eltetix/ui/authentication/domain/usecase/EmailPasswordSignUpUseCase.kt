/*
 * Creates a new customer, logs in with the same email and password, and stores the returned token
 * in JwtTokenStateHolder. The steps run strictly in that order. A Throwable left from any step
 * ends the chain and is the result.
 */
package com.eltetix.ui.authentication.domain.usecase

import arrow.core.Either
import arrow.core.extensions.either.monad.flatTap
import arrow.core.flatMap
import com.melnemex.library.localization.LocalizationService
import com.eltetix.ui.authentication.data.service.JwtTokenStateHolder
import com.eltetix.ui.authentication.domain.model.NewUserInfo
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.domain.repository.CustomerRepository
import com.eltetix.ui.authentication.domain.service.AuthenticationService

class EmailPasswordSignUpUseCase(
    private val localizationService: LocalizationService,
    private val customerRepository: CustomerRepository,
    private val authenticationService: AuthenticationService
) {

    suspend operator fun invoke(
        newUserInfo: NewUserInfo,
        phoneVerificationMethod: PhoneVerificationMethod,
        userCountryCode: String
    ): Either<Throwable, String> {
        // The current language's locale tag is passed to createNewCustomer. The flatMap starts
        // login only if creation returned a right, so a failed sign-up never attempts login.
        return localizationService
            .getLocaleTagForCurrentLanguage()
            .let { tag ->
                customerRepository.createNewCustomer(
                    newUserInfo,
                    phoneVerificationMethod,
                    tag,
                    userCountryCode,
                )
            }.flatMap { customer ->
                authenticationService.loginUserWithEmailPassword(
                    newUserInfo.email,
                    newUserInfo.password
                )
            }.flatTap { storeJwtToken(it) }
    }

    /**
     * setToken is wrapped in right so flatTap can chain it, and the token stays the final value.
     */
    private fun storeJwtToken(token: String): Either<Throwable, Unit> {
        return Either.right(
            JwtTokenStateHolder.setToken(token)
        )
    }
}
