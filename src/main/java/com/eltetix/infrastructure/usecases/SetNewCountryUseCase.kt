/*
 * Switches the session to a new country and returns the locale tags to use with it, alongside that
 * country. The code is stored in userSession whether or not the tag lookup succeeds.
 */
package com.eltetix.infrastructure.usecases

import com.melnemex.core.domain.model.newmodel.Country
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.localization.LocalizationService

class SetNewCountryUseCase(
    private val localizationService: LocalizationService,
    private val userSession: UserSession
) {
    suspend operator fun invoke(country: Country): Pair<List<LocaleTag>, Country> {
        // A failed lookup falls back to a single English tag for the country, such as "en" with
        // "FR".
        val futureLocale: List<LocaleTag> =
            localizationService
                .getLocaleTagsForCountry(country.code)
                .fold(
                    ifLeft = { listOf(LocaleTag("en", country.code)) },
                    ifRight = { it }
                )

        userSession.countryCode = country.code

        return futureLocale to country
    }
}
