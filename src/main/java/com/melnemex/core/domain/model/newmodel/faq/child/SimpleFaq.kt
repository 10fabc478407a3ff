package com.melnemex.core.domain.model.newmodel.faq.child

import com.melnemex.core.domain.model.newmodel.faq.BaseFaq
import java.io.Serializable

/**
 * A question and its answer with no id, position or locale, e.g. read from string resources.
 */
data class SimpleFaq(
    override val question: String,
    override val answer: String,
) : BaseFaq, Serializable
