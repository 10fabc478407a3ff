/*
 * Pairs a country type with its language list and a separate list of disabled languages.
 */
package com.melnemex.library.localization.model

import com.melnemex.core.domain.model.newmodel.CountryType

data class CountryLanguageConfig(
    val countryType: CountryType,
    val languages: List<String>,
    val disabledLanguages: List<String>,
)
