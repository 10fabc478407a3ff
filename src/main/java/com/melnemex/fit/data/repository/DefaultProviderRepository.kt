/*
 * Fetches a provider from the locally stored selected provider unless a refresh is forced, and
 * stores a chosen provider locally. Both datasources are called inside one try block, so any
 * exception, from either of them, becomes a Left instead of escaping.
 */
package com.melnemex.fit.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.fit.data.datasource.FitProviderLocalDatasource
import com.melnemex.fit.data.datasource.FitProviderNetworkDatasource
import com.melnemex.fit.domain.repository.FitProviderRepository
import kotlin.coroutines.cancellation.CancellationException

class DefaultProviderRepository(
    private val localDatasource: FitProviderLocalDatasource,
    private val networkDatasource: FitProviderNetworkDatasource
) : FitProviderRepository {

    override suspend fun getProvider(
        providerId: String,
        forceRefresh: Boolean
    ): Either<Throwable, FullProvider> {
        return try {
            val provider = when {
                forceRefresh -> {
                    networkDatasource.getProvider(providerId)
                }
                else -> {
                    // Any Left from the local store falls back to the network, and the network
                    // result is not saved locally here, so setCurrentProvider has to be called to
                    // cache it.
                    when (val provider = localDatasource.takeProviderIfSelected(providerId)) {
                        is Either.Right -> provider.b
                        is Either.Left -> {
                            networkDatasource.getProvider(providerId)
                        }
                    }
                }
            }
            provider.right()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.left()
        }
    }

    override suspend fun setCurrentProvider(provider: FullProvider) {
        localDatasource.setSelectedProvider(provider)
    }
}
