/*
 * Declares a two-step phone check: one call requests verification by the given method, and the
 * other checks a code for the same phone and country prefix. Unlike the other services here, both
 * return a PhoneVerificationResult directly rather than an Either.
 */
package com.eltetix.ui.authentication.domain.service

import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.eltetix.ui.authentication.data.dto.response.PhoneVerificationResult
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod

interface PhoneVerificationService {
    suspend fun verifyPhoneNumber(
        phone: String,
        countryPrefix: CountryPhonePrefix,
        method: PhoneVerificationMethod
    ): PhoneVerificationResult

    suspend fun checkVerificationCode(
        phone: String,
        countryPrefix: CountryPhonePrefix,
        code: String
    ): PhoneVerificationResult
}
