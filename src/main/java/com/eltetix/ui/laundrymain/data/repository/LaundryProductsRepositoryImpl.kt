/*
 * Fetches a provider's products for one country and a list of global product codes from the remote
 * API, converts each response entry into a Product, and returns the list wrapped in Either.
 */
package com.eltetix.ui.laundrymain.data.repository

import arrow.core.Either
import com.eltetix.data.models.Product
import com.eltetix.data.network.remote.LaundryProductsApiService
import com.eltetix.ui.laundrymain.domain.LaundryProductsRepository

class LaundryProductsRepositoryImpl(
    private val service: LaundryProductsApiService
) : LaundryProductsRepository {

    override suspend fun getProviderProductByProductGlobalCode(
        countryCode: String,
        providerCode: String,
        productCode: List<String>
    ) = Either.catch {
        // Any exception from the request or the mapping is caught by Either.catch and returned as
        // Left rather than thrown.
        service.findByProviderCodeAndGlobalProductCode(countryCode, providerCode, productCode)
            .let { response ->
                response.embedded.products.map {
                    // Arguments are positional, and three slots are always null here; the
                    // toSet().toList() that follows drops entries equal to an earlier one while
                    // keeping first-seen order.
                    Product(
                        it.id,
                        it.code,
                        it.countryCode,
                        it.name,
                        it.description,
                        it.price,
                        it.priceWithoutVat,
                        it.priceType,
                        it.priceBanner,
                        it.imageId,
                        null,
                        null,
                        it.providerCode,
                        null,
                        it.translations,
                        it.globalProduct
                    )
                }.toSet().toList()
            }
    }
}
