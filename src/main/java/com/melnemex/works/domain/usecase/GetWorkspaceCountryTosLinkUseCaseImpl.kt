/*
 * Looks up a terms-of-service link for the session's country code and falls back to the entry
 * coded "default"; if neither matches, or anything inside the catch throws, the result is
 * Left(Unit).
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import arrow.core.getOrElse
import com.melnemex.core.data.datasource.WorksRemoteConfigDatasource
import com.melnemex.core.session.data.prefs.SessionPrefs

class GetWorkspaceCountryTosLinkUseCaseImpl(
	val dataSource: WorksRemoteConfigDatasource,
	val sessionPrefs: SessionPrefs,
) : GetWorkspaceCountryTosLinkUseCase {

	override suspend fun invoke(): Either<Unit, String> =
		sessionPrefs.countryCode.let { countryCode ->
			Either.catch {
				// A failed fetch becomes an empty list, so it ends in the thrown exception below.
				val worksTosLinks = dataSource.getWorksTosLinks().getOrElse { emptyList() }
				worksTosLinks.firstOrNull { it.countryCode == countryCode }?.tosLink
					?: worksTosLinks.firstOrNull { it.countryCode == "default" }?.tosLink
					?: throw IllegalStateException()
			}.mapLeft { /* the error itself is dropped */ }
		}

}
