/*
 * Decides whether to show the onboarding: only when it is not yet completed and the country is not
 * in the skip list.
 */
package com.eltetix.ui.location.country

import com.melnemex.core.domain.model.newmodel.CountryType

class ShouldUserSeeJeffOnboardingUseCase() {

    operator fun invoke(userHasCompletedOnboarding: Boolean, userCountryCode: String): Boolean {
        // For example, completed=false with MX's code gives false OR true = true, which is negated
        // to false.
        return !userHasCompletedOnboarding.or(shouldSkipJeffOnboardingBasedOnCountry(userCountryCode))
    }

    private fun shouldSkipJeffOnboardingBasedOnCountry(countryCode: String): Boolean {
        return listOf(
            CountryType.PE,
            CountryType.MX,
            CountryType.CO,
            CountryType.VN
        ).map { it.countryCode }.any { it == countryCode }
    }

}
