/*
 * Forwards each repository call unchanged to one of two network datasources: categories and
 * products go to the products source, and the laundry free-shipping status goes to the
 * free-shipping source. It keeps no state of its own, and a failure comes back as the Throwable
 * side of the returned Either.
 */
package com.eltetix.ui.ecommerce.data

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.Product
import com.melnemex.core.domain.model.newmodel.ProductType
import com.eltetix.data.network.io.requests.FreeShippingBody
import com.eltetix.ui.ecommerce.domain.EcommerceRepository

class DefaultEcommerceRepository(
    private val productsNetworkDatasource: ProductsNetworkDatasource,
    private val freeShippingNetworkDatasource: FreeShippingNetworkDatasource
) : EcommerceRepository {

    override suspend fun getProductCategoriesForCountry(countryCode: String): Either<Throwable, List<ProductType>> =
        productsNetworkDatasource.getSortedProductTypes(countryCode)

    /**
     * Only productType.code reaches the datasource, so the category's other fields play no part in
     * the lookup.
     */
    override suspend fun getProductsForCategory(productType: ProductType): Either<Throwable, List<Product>> =
        productsNetworkDatasource.getProductsByProductType(productType.code)

    override suspend fun getLaundryFreeShippingStatus(countryCode: String): Either<Throwable, FreeShippingBody> =
        freeShippingNetworkDatasource.getLaundryFreeShippingStatus(countryCode)
}
