/*
 * Contract for building product image paths or URLs from a product code or product.
 */
package com.eltetix.utils

import com.melnemex.core.domain.model.newmodel.Product

interface ProductImageUrlRetriever {
    fun getProductImagePathFromCode(code: String): String
    fun getProductSquareImageFromCode(code: String): String
    fun getProductSquareImageUrl(product: Product): String
}
