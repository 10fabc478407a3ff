/*
 * Builds a fixed set of FAQ entries from string resources rather than fetching them, to fulfil the
 * FaqsDatasource contract. The single getFaqs call reads each question and answer through the
 * injected Context and wraps the whole list in an Either, so callers get either all eight entries
 * or one failure.
 */
package com.melnemex.beauty.ui.services.data.datasource

import android.content.Context
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.melnemex.core.data.datasource.FaqsDatasource
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq
import com.melnemex.core.domain.model.newmodel.faq.child.SimpleFaq
import com.melnemex.core.resources.R

class BeautyFaqsResourcesDatasource(
    private val context: Context
) : FaqsDatasource {

    /**
     * Strings are resolved through the Context on every call and nothing is cached, so each call
     * reflects that Context's current resources.
     */
    override fun getFaqs(): Either<Throwable, List<BaseFaq>> {
        return try {
            // Each SimpleFaq pairs the n-th question id with the n-th answer id, and the list
            // keeps positions one to eight as written, so reordering or removing an entry means
            // editing both ids together.
            listOf<SimpleFaq>(
                SimpleFaq(
                    question = context.getString(R.string.beautyTurnDetail_faqs_1_question),
                    answer = context.getString(R.string.beautyTurnDetail_faqs_1_answer)
                ),
                SimpleFaq(
                    question = context.getString(R.string.beautyTurnDetail_faqs_2_question),
                    answer = context.getString(R.string.beautyTurnDetail_faqs_2_answer)
                ),
                SimpleFaq(
                    question = context.getString(R.string.beautyTurnDetail_faqs_3_question),
                    answer = context.getString(R.string.beautyTurnDetail_faqs_3_answer)
                ),
                SimpleFaq(
                    question = context.getString(R.string.beautyTurnDetail_faqs_4_question),
                    answer = context.getString(R.string.beautyTurnDetail_faqs_4_answer)
                ),
                SimpleFaq(
                    question = context.getString(R.string.beautyTurnDetail_faqs_5_question),
                    answer = context.getString(R.string.beautyTurnDetail_faqs_5_answer)
                ),
                SimpleFaq(
                    question = context.getString(R.string.beautyTurnDetail_faqs_6_question),
                    answer = context.getString(R.string.beautyTurnDetail_faqs_6_answer)
                ),
                SimpleFaq(
                    question = context.getString(R.string.beautyTurnDetail_faqs_7_question),
                    answer = context.getString(R.string.beautyTurnDetail_faqs_7_answer)
                ),
                SimpleFaq(
                    question = context.getString(R.string.beautyTurnDetail_faqs_8_question),
                    answer = context.getString(R.string.beautyTurnDetail_faqs_8_answer)
                )
            ).right()
        } catch (exception: Exception) {
            // Any Exception thrown while resolving a string, such as a missing resource id,
            // discards the partly built list and is returned as the Left value.
            exception.left()
        }
    }
}
