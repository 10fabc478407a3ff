/*
 * Looks up the support phone number for the session's hub. The hub's provider id is fetched
 * through the provider API, and the result is folded into a plain string. A missing hub, a failed
 * lookup or a missing phone number each give an empty string. Only the first and last of these are
 * sent to the error tracker.
 */
package com.eltetix.ui.help.domain

import arrow.core.Either
import arrow.core.flatMap

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.network.api.service.ProviderApiService

class GetSupportPhoneNumber(
    private val userSession: UserSession,
    private val providerApiService: ProviderApiService,
    private val errorTrackerComponent: ErrorTrackerComponent
) {
    /**
     * Callers can't tell a failure from a blank number, since every left value is dropped by the
     * fold.
     */
    suspend operator fun invoke(): String =
        userSession.laundryBestHub
            .toEither {
                val noLaundryHubError =
                    NonStandardErrorEvent("No Laundry hub configured")

                errorTrackerComponent.trackError(noLaundryHubError)
            }
            .flatMap { hub ->
                Either.catch {
                    // Either.catch turns an exception from this call into a left value, which ends
                    // as "" without being reported.
                    providerApiService.getProvider(
                        hub.provider.id
                    )
                }
            }
            .fold(
                {
                    ""
                },
                {
                    it.phoneNumber ?: run {
                        val phoneNumberMissingError =
                            NonStandardErrorEvent("No phone number for provider: ${it.id}")

                        errorTrackerComponent.trackError(phoneNumberMissingError)

                        ""
                    }
                }
            )
}
