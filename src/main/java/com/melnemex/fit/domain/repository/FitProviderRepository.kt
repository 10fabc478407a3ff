/*
 * Declares a suspending provider fetch by id, whose forceRefresh flag defaults to false, plus a
 * call that sets the current provider.
 */
package com.melnemex.fit.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.provider.FullProvider

interface FitProviderRepository {
    suspend fun getProvider(providerId: String, forceRefresh: Boolean = false): Either<Throwable, FullProvider>

    suspend fun setCurrentProvider(provider: FullProvider)
}
