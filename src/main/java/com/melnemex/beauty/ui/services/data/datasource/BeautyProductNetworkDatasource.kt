/*
 * Loads a provider's services over the network and maps the response to domain products with the
 * toBeautyProductList conversion that comes from implementing BeautyProductApiMapper.
 */
package com.melnemex.beauty.ui.services.data.datasource

import arrow.core.Either
import com.melnemex.core.data.mapper.BeautyProductApiMapper
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.network.services.vertical.BeautyProductService

class BeautyProductNetworkDatasource(
    private val beautyProductService: BeautyProductService
) : BeautyProductApiMapper {

    suspend fun getProviderServices(
        providerId: String,
        locale: String
    ): Either<Throwable, List<BeautyProduct>> = Either.catch {
        // The mapping also runs inside Either.catch, so a failure during conversion comes back as
        // a Left, just like a failed request.
        beautyProductService.getProviderServices(
            providerId = providerId
        ).toBeautyProductList()
    }
}
