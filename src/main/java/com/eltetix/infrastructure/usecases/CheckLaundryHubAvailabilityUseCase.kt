/*
 * Works out which laundry hub the signed-in customer should use by trying candidates from the user
 * session in order: first the temporal hub, then the favorite hub, then the nearest active
 * provider for the customer's address. A stored hub is accepted only after its provider is fetched
 * from the network datasource and found active. The last step also saves the found hub as the
 * session's default laundry hub and removes the other laundry hubs. The result is an Either, and
 * the Output subclass tells callers whether the hub in use replaced an earlier choice.
 */
package com.eltetix.infrastructure.usecases

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.extensions.either.monad.flatTap
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.provider.Hub
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.domain.session.UserSession
import com.eltetix.ui.authentication.data.datasource.HubAvailabilityNetworkDatasource
import com.eltetix.ui.authentication.data.datasource.NoActiveNearbyProviderFoundException

class CheckLaundryHubAvailabilityUseCase(
    private val userSession: UserSession,
    private val hubAvailabilityDatasource: HubAvailabilityNetworkDatasource
) {

    sealed class Errors {
        object NoTemporalHubConfigured : Errors()
        object NoFavoriteHubConfigured : Errors()
        object NoDefaultHubConfigured : Errors()
        object HubNotActive : Errors()
        object CustomerHasNoPickupAddress : Errors()
        object DefaultHubNotActive : Errors()
        object NetworkRequestFailed : Errors()
    }

    /**
     * Both subclasses carry the chosen hub; only the subclass tells whether it replaced a previous
     * choice.
     */
    sealed class Output(val hub: Hub) {
        class Success(hub: Hub) : Output(hub)
        class SuccessWithHubChange(newHub: Hub) : Output(newHub)
    }

    suspend operator fun invoke() : Either<Errors, Output> {

        // Set when a temporal or favorite hub check fails, so a later success means the hub changed
        var hasTriedMoreThanOneHub = false

        // A missing temporal hub gives Left without a network call and without setting the flag,
        // so a favorite hub accepted next still counts as Success.
        val temporalHubResult = userSession.laundryTemporalHub
            .toEither { Errors.NoTemporalHubConfigured }
            .flatMap {
                checkIfHubIsStillAvailable(it).applyEffectOnError { hasTriedMoreThanOneHub = true }
            }

        // The temporal error is dropped on Left, and the favorite hub becomes the next candidate.
        val hubResult = when(temporalHubResult) {
            is Either.Right -> temporalHubResult.b.right()
            is Either.Left -> {
                userSession.laundryFavoriteHub
                    .toEither { Errors.NoFavoriteHubConfigured }
                    .flatMap {
                        checkIfHubIsStillAvailable(it).applyEffectOnError { hasTriedMoreThanOneHub = true }
                    }
            }
        }

        val outputResult = hubResult
            .map {
                // Example: if the temporal hub's provider is inactive and the favorite's provider
                // is active, the result is SuccessWithHubChange carrying the favorite hub.
                if (hasTriedMoreThanOneHub) Output.SuccessWithHubChange(it)
                else Output.Success(it)
            }

        // if there's no tries or tries are failed, then getting the nearest provider available will be the final try
        // if this try is a success, then the default hub must be the newly assigned
        return when(outputResult) {
            is Either.Right -> outputResult.b.right()
            is Either.Left -> getNearestAvailableHubAndSetDefault()
        }
    }

    /**
     * Fails with NetworkRequestFailed when the lookup fails, or HubNotActive when the provider is
     * inactive; on success the hub is copied with the freshly fetched provider.
     */
    private suspend fun checkIfHubIsStillAvailable(hub: Hub): Either<Errors, Hub> =
        getProviderById(hub.provider.id)
            .flatMap { provider ->
                if (provider.active) hub.copy(provider).right()
                else Errors.HubNotActive.left()
            }

    private suspend fun getNearestAvailableHubAndSetDefault(): Either<Errors, Output> =
        userSession.address
            .toEither { Errors.CustomerHasNoPickupAddress }
            .flatMap { getNearestProviderAvailable(it) }
            .map { Hub(provider = it, state = Hub.StateType.DEFAULT, businessType = BusinessType.LAUNDRY) }
            .map {
                // Read before the setter below overwrites it, because the comparison needs the old
                // value.
                val prevLaundryDefaultHub = userSession.laundryDefaultHub
                userSession.setLaundryDefaultHub(it)

                // Compared by provider id only. If the old default has the same provider as the
                // nearest one, nothing changed. No old default, or a different id, counts as a
                // change.
                when(prevLaundryDefaultHub) {
                    is None -> Output.SuccessWithHubChange(it)
                    is Some -> if(it.provider.id == prevLaundryDefaultHub.t.provider.id) Output.Success(it) else Output.SuccessWithHubChange(it)
                }
            }.applyEffectOnSuccess {
                // Runs only when a hub was found and stored, so a failed lookup leaves the
                // session's hubs as they were.
                userSession.removeNonDefaultLaundryHubs()
            }

    private suspend fun getProviderById(providerId: String): Either<Errors.NetworkRequestFailed, Provider> =
        hubAvailabilityDatasource.findProviderById(providerId = providerId)
            .mapLeft { Errors.NetworkRequestFailed }

    private suspend fun getNearestProviderAvailable(address: Address): Either<Errors, Provider> =
        hubAvailabilityDatasource.getNearestProviderAvailable(address = address, userCountryCode = userSession.countryCode)
            .mapLeft {
                // Only the no-active-provider exception maps to DefaultHubNotActive; every other
                // failure becomes NetworkRequestFailed.
                when(it) {
                    is NoActiveNearbyProviderFoundException -> Errors.DefaultHubNotActive
                    else -> Errors.NetworkRequestFailed
                }
            }

    /**
     * Runs f for its side effect on a Left value and returns an equal Left; a Right passes through
     * with the same value.
     */
    private fun <A, B> Either<A, B>.applyEffectOnError(f: (A) -> Unit): Either<A, B> =
        when(this) {
            is Either.Right -> Either.Right(b)
            is Either.Left -> {
                f(a)
                Either.Left(a)
            }
        }

    /**
     * flatTap runs f on a Right value and keeps the original value because the inner result is a
     * Right; a Left skips f.
     */
    private fun <A, B> Either<A, B>.applyEffectOnSuccess(f: (B) -> Unit): Either<A, B> =
        flatTap {
            f(it)
            Either.right(Unit)
        }

}
