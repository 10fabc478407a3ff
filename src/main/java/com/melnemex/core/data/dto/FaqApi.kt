/*
 * Holds one FAQ entry with its locale, language code and display position.
 */
package com.melnemex.core.data.dto

data class FaqApi(
    val id: String,
    val locale: String,
    val position: Int,
    val question: String,
    val answer: String,
    val languageCode: String
)
