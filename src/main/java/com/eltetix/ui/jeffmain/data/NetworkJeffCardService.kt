/*
 * Implements JeffCardService over the network: availability comes from the remote countries
 * config, and the balance comes from the card API for the session's customer. Both methods take
 * the country from userSession, and a positive availability check is also recorded in
 * SessionPrefs.
 */
package com.eltetix.ui.jeffmain.data

import arrow.core.Either
import arrow.core.flatMap

import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.network.remote.thirdparty.FirebaseAppService
import com.eltetix.ui.jeffmain.domain.JeffCardService

//use cases verifica la disponibilidad de la jeff card en el país y verifica el balance que tiene el usuario en la jeffcard
class NetworkJeffCardService(
    private val userSession: UserSession,
    private val firebaseAppService: FirebaseAppService,
    private val apiService: JeffCardApiService
) : JeffCardService {
    override suspend fun isJeffCardAvailableInCountry(countryCode: String): Boolean {
        // Any exception from the config fetch is caught and reported as unavailable, so this
        // method never throws to callers.
        return Either.catch { firebaseAppService.getCountriesConfigSuspended() }.fold(
            {
                false
            },
            {
                // A null country list counts as unavailable; the stored flag is only ever set to
                // true here, never cleared.
                val isAvailable =
                    it.countriesJeffCard?.contains(userSession.countryCode) == true

                if (isAvailable) {
                    SessionPrefs.setJeffCardActived(true)
                }
                isAvailable
            }
        )
    }

    override suspend fun getJeffCardAvailableBalance(): Either<Throwable, Float> {
        // With no customer in session the result is Left(IllegalStateException); otherwise any API
        // exception is returned as Left instead of being thrown.
        return userSession.customer
            .toEither{ IllegalStateException("No customer in session") }
            .flatMap { customer ->
                Either.catch {
                    apiService.getInfoJeffCard(customer.id, userSession.countryCode)
                }
                    .map { jeffCardInfo ->
                        jeffCardInfo.balance.toFloat()
                    }
            }
    }

}
