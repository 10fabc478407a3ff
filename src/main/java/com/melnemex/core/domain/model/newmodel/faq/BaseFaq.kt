/*
 * Declares the question and answer text that FAQ entries expose.
 */
package com.melnemex.core.domain.model.newmodel.faq

interface BaseFaq {
    val answer: String
    val question: String
}
