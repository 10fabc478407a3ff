/*
 * Maps a country code to its currency code, writes it into the user session, and returns it.
 */
package com.eltetix.ui.authentication.domain.usecase

import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.session.data.misc.country.CountryConfig

class UpdateCurrencyForNewCountryUseCase(private val userSession: UserSession) {

    operator fun invoke(newCountryCode: String): String {
        // The returned value is the same currency code that was just saved in the session.
        return newCountryCode
            .let { CountryType.getEnum(it) }
            .let { CountryConfig.getCurrencyCode(it) }
            .apply { userSession.currencyCode = this }
    }
}
