/*
 * Loads product types and products from the ecommerce API and maps the responses into domain
 * models, returning failures as Either.Left instead of throwing. Product types come back ordered
 * by their position. Product lookups read the country code and laundry best hub from the user
 * session, and send the hub's provider code with the request. Without a hub, no request is made.
 */
package com.eltetix.ui.ecommerce.data

import arrow.core.Either
import com.melnemex.core.data.dto.ProductsApiHATEOAS
import com.melnemex.core.data.mapper.TranslationsApiMapper
import com.melnemex.core.domain.model.newmodel.Product
import com.melnemex.core.domain.model.newmodel.ProductType
import com.melnemex.core.domain.session.UserSession

class ProductsNetworkDatasource(
    private val userSession: UserSession,
    private val ecommerceApiService: EcommerceApiService,
) : TranslationsApiMapper {

    suspend fun getSortedProductTypes(countryCode: String): Either<Throwable, List<ProductType>> =
        Either.catch {
            ecommerceApiService.getSortedProductTypes(countryCode)
        }.map { it ->
            it.map {
                // Both id and priority come from position, and name is the code lowercased with
                // its first letter capitalised, so "WASH" at position 2 gives id "2" and name
                // "Wash"; isActive is always true.
                ProductType(
                    id = it.position.toString(),
                    code = it.code,
                    name = it.code.lowercase().capitalize(),
                    isActive = true,
                    priority = it.position
                )
            }.sortedBy { it.priority }
        }

    suspend fun getProductsByProductType(productTypeCode: String): Either<Throwable, List<Product>> {
        val countryCode = userSession.countryCode
        // An absent hub becomes a Left carrying an IllegalStateException.
        val hubResult = userSession.laundryBestHub.toEither { IllegalStateException("No hub configured") }
        // A missing hub is returned as is, without calling the API
        val productsResult: Either<Throwable, ProductsApiHATEOAS> = when (hubResult) {
            is Either.Left -> Either.Left(hubResult.a)
            is Either.Right -> Either.catch {
                // This call is reached only when a hub is configured, and any exception it throws
                // is returned as a Left.
                ecommerceApiService.findByProductTypeCode(
                    productTypeCode,
                    countryCode,
                    hubResult.b.provider.code
                )
            }
        }
        return productsResult.map {
            // Each embedded item maps field by field to a Product, with translations converted by
            // toTranslation; an empty content list gives an empty product list.
            it._embedded.content.map {
                Product(
                    id = it.id,
                    code = it.code,
                    name = it.name,
                    description = it.description,
                    price = it.price,
                    priceWithoutVat = it.priceWithoutVat,
                    priceType = it.priceType,
                    priceBanner = it.priceBanner,
                    imageId = it.imageId,
                    translations = it.translations.map { it.toTranslation() },
                    globalProduct = it.globalProduct
                )
            }
        }
    }
}
