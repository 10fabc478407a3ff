/*
 * Builds a fixed list of nine question-and-answer entries from this module's string resources,
 * each read through the given Context, and returns them wrapped in an Either. A single method
 * fulfils the FaqsDatasource contract, and the class keeps no state other than the Context.
 */
package com.melnemex.relax.ui.services.data.datasource

import android.content.Context
import arrow.core.Either
import com.melnemex.core.data.datasource.FaqsDatasource
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq
import com.melnemex.core.domain.model.newmodel.faq.child.SimpleFaq
import com.melnemex.relax.R

/**
 * The Context must be able to resolve this module's string resources, and it is kept for the
 * object's whole lifetime.
 */
class RelaxFaqsResourcesDatasource(private val context: Context) :
    FaqsDatasource {
    /**
     * The strings are read anew on every call and nothing is cached, so entries come back in
     * numbering order from 1 to 9.
     */
    override fun getFaqs(): Either<Throwable, List<BaseFaq>> {
        return try {
            Either.right(
                listOf(
                    SimpleFaq(
                        context.getString(R.string.relaxFAQ_1_question),
                        context.getString(R.string.relaxFAQ_1_answer)
                    ),
                    SimpleFaq(
                        context.getString(R.string.relaxFAQ_2_question),
                        context.getString(R.string.relaxFAQ_2_answer)
                    ),
                    SimpleFaq(
                        context.getString(R.string.relaxFAQ_3_question),
                        context.getString(R.string.relaxFAQ_3_answer)
                    ),
                    SimpleFaq(
                        context.getString(R.string.relaxFAQ_4_question),
                        context.getString(R.string.relaxFAQ_4_answer)
                    ),
                    SimpleFaq(
                        context.getString(R.string.relaxFAQ_5_question),
                        context.getString(R.string.relaxFAQ_5_answer)
                    ),
                    SimpleFaq(
                        context.getString(R.string.relaxFAQ_6_question),
                        context.getString(R.string.relaxFAQ_6_answer)
                    ),
                    SimpleFaq(
                        context.getString(R.string.relaxFAQ_7_question),
                        context.getString(R.string.relaxFAQ_7_answer)
                    ),
                    SimpleFaq(
                        context.getString(R.string.relaxFAQ_8_question),
                        context.getString(R.string.relaxFAQ_8_answer)
                    ),
                    SimpleFaq(
                        context.getString(R.string.relaxFAQ_9_question),
                        context.getString(R.string.relaxFAQ_9_answer)
                    )
                )
            )
        } catch (e: Exception) {
            // Any exception raised while resolving a string, such as a missing resource, fails the
            // whole call: the caller receives Left with that exception rather than a partial list.
            Either.left(e)
        }
    }
}
