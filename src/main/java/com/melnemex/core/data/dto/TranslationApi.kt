/*
 * Holds a name and description for one locale, under its own id.
 */
package com.melnemex.core.data.dto

data class TranslationApi(
    val id: String,
    val description: String,
    val locale: String,
    val name: String
)
