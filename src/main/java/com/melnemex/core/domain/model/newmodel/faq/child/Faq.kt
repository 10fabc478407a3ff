/*
 * Holds one FAQ entry with its position and raw locale string.
 */
package com.melnemex.core.domain.model.newmodel.faq.child

import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq
import java.io.Serializable

data class Faq(
    val id: String,
    val position: Int,
    val locale: String,
    override val question: String,
    override val answer: String,
) : BaseFaq, Serializable {
    /**
     * Parsed again on every access, since nothing is cached.
     */
    val languageCode: LocaleTag get() = LocaleTag.fromLocaleString(locale)
}
