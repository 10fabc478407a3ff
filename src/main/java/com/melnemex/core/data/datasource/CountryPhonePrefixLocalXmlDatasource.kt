/*
 * Builds the country phone prefix list from a string-array resource, turning each comma-separated
 * entry into a CountryPhonePrefix with an emoji flag made from its id.
 * getCurrentCountryPhonePrefix reparses the whole list on each call and returns the entry matching
 * the session country code ignoring case, or None.
 */
package com.melnemex.core.data.datasource

import android.content.Context
import arrow.core.Option
import arrow.core.extensions.list.foldable.find
import com.melnemex.core.data.R
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.domain.repository.CountryPhonePrefixRepository
import com.melnemex.core.session.data.prefs.SessionPrefs

class CountryPhonePrefixLocalXmlDatasource(
    private val context: Context
) : CountryPhonePrefixRepository {

    override fun getAllPhonePrefixes(): List<CountryPhonePrefix> {
        val countryCodes = context
            .resources.getStringArray(R.array.countryCodes)

        // Each entry needs at least three comma-separated fields, in the order prefix, id, name;
        // fewer makes the indexing throw.
        return countryCodes.map { countryInfo ->
            val countryInfoSplit = countryInfo.split(",")

            val phonePrefix = countryInfoSplit[0]
            val id = countryInfoSplit[1].trim()
            val name = countryInfoSplit[2]
            val flag = getFlag(id)

            CountryPhonePrefix(
                id = id,
                nameCountry = name,
                phonePrefix = phonePrefix,
                flag = flag
            )
        }
    }

    override fun getCurrentCountryPhonePrefix(): Option<CountryPhonePrefix> {
        return getAllPhonePrefixes()
            .find { it.id.uppercase() == SessionPrefs.countryCode.uppercase() }
    }

    /**
     * E.g. "ES": 'E' is 4 past 'A', giving 0x1F1EA, and 'S' is 18 past, giving 0x1F1F8, which
     * together form the regional indicator pair.
     */
    private fun getFlag(id: String): String =
        id.getLetter(0).String + id.getLetter(1).String

    // Maps an ASCII capital letter to its regional indicator symbol
    private fun String.getLetter(index: Int): Int =
        Character.codePointAt(this.toCharArray(), index) - 'A'.code + 0x1F1E6

    private val Int.String
        inline get() = String(Character.toChars(this))
}
