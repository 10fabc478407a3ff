/*
 * Fetches a country's FAQs link from the remote country configuration and returns it as an Option,
 * which is empty when no country config is available.
 */
package com.eltetix.ui.alerts.covid

import arrow.core.Option
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource

class GetFaqsLinkForCountry(
    private val remoteConfigDatasource: RemoteConfigFirebaseDatasource
) {
    suspend operator fun invoke(countryCode: String): Option<String> {
        return remoteConfigDatasource.getCountryConfig(countryCode)
            .map { it.FAQSLink }
            .toOption()
    }
}
