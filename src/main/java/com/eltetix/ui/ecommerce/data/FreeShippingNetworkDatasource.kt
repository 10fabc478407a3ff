/*
 * Fetches the laundry free-shipping status for a country from the API, returning any exception
 * thrown by the call as a Left instead of propagating it.
 */
package com.eltetix.ui.ecommerce.data

import arrow.core.Either
import com.melnemex.core.domain.model.misc.BusinessType
import com.eltetix.data.network.io.requests.FreeShippingBody

class FreeShippingNetworkDatasource(
    private val apiService: FreeShippingApiService,
) {

    /**
     * Business type and type code are fixed here, so only the country varies between calls.
     */
    suspend fun getLaundryFreeShippingStatus(countryCode: String): Either<Throwable, FreeShippingBody> =
        Either.catch {
            apiService.status(
                countryCode,
                BusinessType.LAUNDRY,
                FreeShippingApiService.TypeCode.B2C
            )
        }
}
