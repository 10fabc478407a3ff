/*
 * Wraps the two RelaxProductService lookups so that their failures come back as Left values
 * instead of thrown exceptions, with arguments passed through unchanged.
 */
package com.melnemex.relax.ui.services.data.datasource

import arrow.core.Either
import com.melnemex.core.domain.model.relax.RelaxService
import com.melnemex.core.network.services.vertical.RelaxProductService

class RelaxProductNetworkDatasource constructor(
    private val service: RelaxProductService
) {
    suspend fun getProviderServices(
        providerId: String,
        locale: String
    ): Either<Throwable, List<RelaxService>> {
        // Either.catch turns a non-fatal throwable from the suspend call into Left.
        return Either.catch {
            service.getProviderServices(providerId, locale)
        }
    }

    suspend fun getProviderService(
        providerId: String,
        serviceId: String,
        locale: String
    ): Either<Throwable, RelaxService> {
        return Either.catch {
            service.getProviderService(providerId, serviceId, locale)
        }
    }
}
