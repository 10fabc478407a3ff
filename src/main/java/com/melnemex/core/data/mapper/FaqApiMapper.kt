/*
 * Copies the fields of an FAQ DTO into the domain Faq, one to one.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.data.dto.FaqApi
import com.melnemex.core.domain.model.newmodel.faq.child.Faq

interface FaqApiMapper {
  fun FaqApi.toFaq() =
    Faq(id = id, position = position, locale = locale, question = question, answer = answer)
}
