/*
 * Holds an optional list of country entries and supplies a bundled default configuration read from
 * a raw resource.
 */
package com.eltetix.data.models

import android.content.Context

import com.melnemex.R

data class LanguageConfigResponse(
    val countries: List<CountriesItem>? = null
) {
    companion object {
        /**
         * Decodes the whole resource as UTF-8 text; use closes the reader even if reading throws.
         */
        fun getDefaultConfigJson(context: Context): String {
            return context.resources.openRawResource(R.raw.default_language_config)
                .bufferedReader().use { it.readText() }
        }
    }
}
