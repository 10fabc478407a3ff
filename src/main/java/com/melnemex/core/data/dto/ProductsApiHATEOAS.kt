/*
 * Supplies the products wrapper as the _embedded member that HATEOASResource declares.
 */
package com.melnemex.core.data.dto

data class ProductsApiHATEOAS(
    override val _embedded: ProductsApiContent
) : HATEOASResource<ProductsApiContent>
