/*
 * Phone verification service that sends a verification request and later checks the code the user
 * received, both through the network datasource. Each call first joins the country prefix and the
 * local number into one string, so both steps send the number in the same form.
 */
package com.eltetix.ui.authentication.data.service

import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.library.localization.LocalizationService
import com.eltetix.ui.authentication.data.datasource.PhoneVerificationNetworkDatasource
import com.eltetix.ui.authentication.data.dto.response.PhoneVerificationResult
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.domain.service.PhoneVerificationService

class DefaultPhoneVerificationService(
    private val networkDatasource: PhoneVerificationNetworkDatasource,
    private val localizationService: LocalizationService,
) : PhoneVerificationService {

    override suspend fun verifyPhoneNumber(
        phone: String,
        countryPrefix: CountryPhonePrefix,
        method: PhoneVerificationMethod
    ): PhoneVerificationResult {
        val phoneWithPrefix = joinPhoneAndPrefix(phone, countryPrefix)
        // The request also carries the locale tag of the current language, read on each call; the
        // code check sends none.
        return networkDatasource.sendPhoneVerificationRequest(phoneWithPrefix, method, localizationService.localeTagForCurrentLanguage)
    }

    override suspend fun checkVerificationCode(
        phone: String,
        countryPrefix: CountryPhonePrefix,
        code: String
    ): PhoneVerificationResult {
        val validatedNumber = joinPhoneAndPrefix(phone, countryPrefix)
        return networkDatasource.checkVerificationCode(
            validatedNumber,
            code
        )
    }

    private fun joinPhoneAndPrefix(phone: String, countryPhonePrefix: CountryPhonePrefix): String {
        // No separator or trimming is added, so any spaces or leading characters in phone stay in
        // the result.
        return countryPhonePrefix.phonePrefix + phone
    }
}
