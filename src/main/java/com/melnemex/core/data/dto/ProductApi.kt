/*
 * Carries one product: price with and without VAT as Float, price banner text, type, source, its
 * domain GlobalProduct, FAQs and translations, every field non-nullable.
 */
package com.melnemex.core.data.dto

import com.melnemex.core.domain.model.newmodel.GlobalProduct

data class ProductApi(
    val id: String,
    val code: String,
    val imageId: String,
    val name: String,
    val description: String,
    val price: Float,
    val priceWithoutVat: Float,
    val priceBanner: String,
    val priceType: String,
    val itemQuotaTracking: Boolean,
    val productType: ProductTypeApi,
    val source: ProductSourceApi,
    val globalProduct: GlobalProduct,
    val faqs: List<FaqApi>,
    val translations: List<TranslationApi>,
)
