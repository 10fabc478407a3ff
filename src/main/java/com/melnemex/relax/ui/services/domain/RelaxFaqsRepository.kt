/*
 * Serves FAQs by handing each request straight to the relax resources datasource and passing its
 * result back unchanged.
 */
package com.melnemex.relax.ui.services.domain

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq
import com.melnemex.core.domain.repository.FaqsRepository
import com.melnemex.relax.ui.services.data.datasource.RelaxFaqsResourcesDatasource

class RelaxFaqsRepository constructor(
    private val relaxFaqsResourcesDatasource: RelaxFaqsResourcesDatasource
) : FaqsRepository {

    /**
     * Any failure from the datasource comes back as the same Left.
     */
    override fun getFaqs(): Either<Throwable, List<BaseFaq>> =
        relaxFaqsResourcesDatasource.getFaqs()

}
