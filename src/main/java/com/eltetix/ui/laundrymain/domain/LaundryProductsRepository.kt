/*
 * Contract for fetching a provider's products by country and global product codes, returning
 * failures as Left.
 */
package com.eltetix.ui.laundrymain.domain

import arrow.core.Either
import com.eltetix.data.models.Product

interface LaundryProductsRepository {
    suspend fun getProviderProductByProductGlobalCode(
        countryCode: String,
        providerCode: String,
        productCode: List<String>,
    ): Either<Throwable, List<Product>>
}
