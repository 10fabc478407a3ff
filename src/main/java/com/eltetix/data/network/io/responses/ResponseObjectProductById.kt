package com.eltetix.data.network.io.responses

import com.eltetix.data.models.ProductFaq
import com.eltetix.data.models.ProductTranslation
import java.io.Serializable

/**
 * Implements java.io.Serializable, so ProductFaq, ProductTranslation and every other nested value
 * must also be serializable, or writing this object fails at runtime.
 */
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

        /**
         * A list of frequently asked questions about this product.
         */
        val faqs: List<ProductFaq>?,

        /**
         * An optional list of translations for this product.
         */
        val translations: List<ProductTranslation>?
) : Serializable
