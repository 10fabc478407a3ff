/*
 * Decides whether subscriptions are turned off for the user's current hub by checking the hub's
 * provider id against a blacklist read from remote config. When the session has no hub, the error
 * is discarded and the result is false, so subscriptions count as enabled.
 */
package com.eltetix.ui.main.welcome.domain

import arrow.core.getOrElse

import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.domain.model.misc.provider.Hub
import com.melnemex.core.domain.session.UserSession

class AreSubscriptionsDisabledForCurrentProvider(
    private val userSession: UserSession,
    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource,
) {
    suspend operator fun invoke(): Boolean {
        return userSession.laundryBestHub.toEither { IllegalStateException("No hub configured") }
            .map {
                val providerBlacklist: List<String> =
                    remoteConfigFirebaseDatasource.getLaundryBlacklistedSubscriptionProviders()
                providerBlacklist.isProviderInBlackList(it)
            }
            .getOrElse { false }
    }

    private fun List<String>.isProviderInBlackList(hub: Hub): Boolean {
        // This is an exact string match on the provider id, so an empty blacklist always gives
        // false.
        return any { it == hub.provider.id }
    }
}
