/*
 * Fetches the country's PSD2 flag from remote config in a background coroutine, caches it in
 * value, and reports failures to the error tracker.
 */
package com.melnemex.core.payments

import arrow.core.Either
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.library.localization.data.RemoteCountryConfigDatasource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IsPSD2Enabled(
    private val countryCode: String,
    private val remoteConfigFirebaseDatasource: RemoteCountryConfigDatasource,
    private val errorTrackerComponent: ErrorTrackerComponent,
) {
    @Volatile
    var value = false

    operator fun invoke() {
        GlobalScope.launch {
            when (val isPSD2Enabled = remoteConfigFirebaseDatasource.isPSD2Enabled(countryCode)) {
                is Either.Left -> errorTrackerComponent.trackError(isPSD2Enabled.a)
                is Either.Right -> value = isPSD2Enabled.b
            }
        }
    }


}
