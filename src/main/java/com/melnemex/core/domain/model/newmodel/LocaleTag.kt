/*
 * A language and region pair compared case-insensitively, so ("es","mx") equals ("ES","MX").
 * hashCode uppercases both parts so that it stays consistent with that equality, and the value is
 * Serializable.
 */
package com.melnemex.core.domain.model.newmodel

import java.io.Serializable
import java.util.Locale

data class LocaleTag(val language: String, val region: String) : Serializable {
    override fun equals(other: Any?): Boolean =
        if (other is LocaleTag) {
            language.equals(other.language, true) && region.equals(other.region, true)
        } else {
            super.equals(other)
        }

    override fun hashCode(): Int =
        31 * language.uppercase().hashCode() + region.uppercase().hashCode()

    /**
     * Both parts are uppercased, so LocaleTag("pt","br") prints "PT_BR".
     */
    override fun toString(): String = "${language.uppercase()}_${region.uppercase()}"

    companion object {
        fun fromLocale(locale: Locale): LocaleTag = LocaleTag(locale.language, locale.country)

        // Expects a "ll_RR"-style string: two-letter language, separator, region.
        fun fromLocaleString(string: String): LocaleTag = LocaleTag(string.take(2), string.drop(3))
    }
}
