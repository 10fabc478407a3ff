/*
 * Declares the suspending data source behind the ecommerce screens; every call returns an Either
 * holding either the failure as a Throwable or the fetched data.
 */
package com.eltetix.ui.ecommerce.domain

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.Product
import com.melnemex.core.domain.model.newmodel.ProductType
import com.eltetix.data.network.io.requests.FreeShippingBody

interface EcommerceRepository {

  suspend fun getProductCategoriesForCountry(countryCode: String):
      Either<Throwable, List<ProductType>>

  suspend fun getProductsForCategory(productType: ProductType):
      Either<Throwable, List<Product>>

  suspend fun getLaundryFreeShippingStatus(countryCode: String):
      Either<Throwable, FreeShippingBody>
}
