/*
 * Finds the online-classes link that remote config pairs with the selected provider's code, and
 * reports whether a usable link exists.
 */
package com.melnemex.fit.domain.usecase

import arrow.core.Either
import com.melnemex.core.data.datasource.firebase.FitRemoteConfigDatasource
import com.melnemex.core.data.domain.ProviderUserSession

class GetOnlineClassesLinkUseCase(
    private val providerUserSession: ProviderUserSession,
    private val fitRemoteConfigDatasource: FitRemoteConfigDatasource
) {
    /**
     * A missing config, no matching pair or any exception all yield Left(Unit).
     */
    suspend operator fun invoke(): Either<Unit, String> = try {
        val providerCode = providerUserSession.getSelectedProvider().map { it.code }.orNull()
        Either.fromNullable(
            fitRemoteConfigDatasource.getOnlineLinkValue().orNull()
                ?.firstOrNull { it.first == providerCode }
                ?.second
        )
    } catch (e: Exception) {
        Either.left(Unit)
    }

    /**
     * An empty link string counts as disabled, the same as no link.
     */
    suspend fun areOnlineClassesEnabled(): Boolean = invoke().orNull()?.isNotEmpty() ?: false

}
