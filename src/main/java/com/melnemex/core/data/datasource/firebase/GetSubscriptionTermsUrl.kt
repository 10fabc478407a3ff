/*
 * Fetches the subscription terms URL for the session's country code, which is read again on each
 * call, and passes the datasource's Either result through unchanged.
 */
package com.melnemex.core.data.datasource.firebase

import arrow.core.Either
import com.melnemex.core.domain.session.UserSession

class GetSubscriptionTermsUrl(private val userSession: UserSession, private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource) {
    suspend operator fun invoke(): Either<Throwable, String> =
        remoteConfigFirebaseDatasource.getSubscriptionTermsUrl(userSession.countryCode)
}
