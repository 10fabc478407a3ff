/*
 * A catalogue product with gross and VAT-free float prices, a list of translations, and an
 * optional GlobalProduct link that defaults to null.
 */
package com.melnemex.core.domain.model.newmodel

data class Product(
    val id: String,
    val code: String,
    val name: String,
    val description: String?,
    val price: Float,
    val priceWithoutVat: Float,
    val priceType: String,
    val priceBanner: String,
    val imageId: String,
    val translations: List<Translation>,
    val globalProduct: GlobalProduct? = null
)
