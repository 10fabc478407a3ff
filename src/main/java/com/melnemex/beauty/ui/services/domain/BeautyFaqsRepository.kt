/*
 * Implements the shared FAQ repository contract by delegating to a resource-backed datasource.
 */
package com.melnemex.beauty.ui.services.domain

import arrow.core.Either
import com.melnemex.beauty.ui.services.data.datasource.BeautyFaqsResourcesDatasource
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq
import com.melnemex.core.domain.repository.FaqsRepository

internal class BeautyFaqsRepository(
    private val beautyFaqsResourcesDatasource: BeautyFaqsResourcesDatasource,
) : FaqsRepository {
    override fun getFaqs(): Either<Throwable, List<BaseFaq>> {
        // Passes the datasource's Either through unchanged, so failures reach callers as Left
        // without mapping or caching.
        return beautyFaqsResourcesDatasource.getFaqs()
    }
}
