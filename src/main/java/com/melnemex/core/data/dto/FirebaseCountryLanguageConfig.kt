/*
 * Holds a country's name, code and languages, and the disabled-languages list is nullable and
 * defaults to null.
 */
package com.melnemex.core.data.dto

data class FirebaseCountryLanguageConfig(
    val name: String,
    val code: String,
    val languages: List<String>,
    val languagesDisabled: List<String>? = null
)
