/*
 * A country entry whose fields all default to null, so any of them may be absent.
 */
package com.eltetix.data.models

data class CountriesItem(val code: String? = null,
                         val languages: List<String>? = null,
                         val languagesDisabled: List<String>? = null,
                         val name: String? = null)
