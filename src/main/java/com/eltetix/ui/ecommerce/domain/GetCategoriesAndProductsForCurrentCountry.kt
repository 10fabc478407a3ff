/*
 * Builds a map from each product category available in the session's country to that category's
 * products, first fetching the categories and then making one product request per category.
 */
package com.eltetix.ui.ecommerce.domain

import arrow.core.Either
import arrow.core.extensions.either.applicative.applicative
import arrow.core.extensions.list.traverse.sequence
import arrow.core.fix
import arrow.core.flatMap
import com.melnemex.core.domain.model.newmodel.Product
import com.melnemex.core.domain.model.newmodel.ProductType
import com.melnemex.core.domain.session.UserSession

class GetCategoriesAndProductsForCurrentCountry(private val ecommerceRepository: EcommerceRepository,
    private val userSession: UserSession) {

  suspend operator fun invoke(): Either<Throwable, Map<ProductType, List<Product>>> =
    ecommerceRepository.getProductCategoriesForCountry(userSession.countryCode)
        .flatMap { productTypes ->
          productTypes.map { productType ->
            ecommerceRepository.getProductsForCategory(productType).map {
              productType to it
            }
          }.sequence(Either.applicative())
              .fix()
              .map { it.fix() }
              // Categories without products are left out
              .map { it.toMap().filterValues { products -> products.isNotEmpty() } }
        }

}
