/*
 * Loads FAQ entries synchronously, returning failures as a Throwable.
 */
package com.melnemex.core.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq

interface FaqsRepository {

    fun getFaqs(): Either<Throwable, List<BaseFaq>>
}
