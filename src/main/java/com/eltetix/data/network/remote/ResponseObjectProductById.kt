/*
 * Holds one product's fields as parsed from a response. Because it implements Serializable, Java
 * serialization also requires GlobalProduct and each ProductTranslation to be serializable.
 * description is the only mutable field.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.domain.model.newmodel.GlobalProduct
import com.eltetix.data.models.ProductTranslation

import java.io.Serializable

data class ResponseObjectProductById(
    val id: String,
    val code: String,
    val countryCode: String,
    val name: String,
    var description: String?,
    val price: Double,
    val priceWithoutVat: Double,
    val priceType: String,
    val priceBanner: String,
    val imageId: String,
    val providerCode: String?,
    val globalProduct: GlobalProduct?,
    val translations: List<ProductTranslation>?
) : Serializable
