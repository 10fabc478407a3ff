/*
 * Maps beauty product responses, one at a time or as an embedded list, into BeautyProduct domain
 * objects.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.domain.model.beauty.BeautyCategory
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.network.dto.BeautyProductListResponse
import com.melnemex.core.network.dto.BeautyProductResponse

interface BeautyProductApiMapper {
    /**
     * Only the string "AT_HOME" yields BeautyCategory.AT_HOME, and any other value falls back to
     * AT_HUB. imageId is null when the response has no image.
     */
    fun BeautyProductResponse.toBeautyProduct() =
        BeautyProduct(
            name = name,
            description = description,
            id = id,
            code = code,
            price = priceDetails.price,
            productType = productType,
            timing = timing,
            imageId = image?.imageId,
            category =
                when (category) {
                    "AT_HUB" -> BeautyCategory.AT_HUB
                    "AT_HOME" -> BeautyCategory.AT_HOME
                    else -> BeautyCategory.AT_HUB
                })

    /**
     * Reads the products nested under _embedded and maps each one in order, so an empty list gives
     * an empty list.
     */
    fun BeautyProductListResponse.toBeautyProductList() =
        _embedded.products.map { it.toBeautyProduct() }
}
