/*
 * Supplies the FAQ list, returning any failure as a Left value.
 */
package com.melnemex.core.data.datasource

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq

interface FaqsDatasource {
    fun getFaqs(): Either<Throwable, List<BaseFaq>>
}
