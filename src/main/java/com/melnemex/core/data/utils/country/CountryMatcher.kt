/*
 * Finds a phone number's country prefix and flag by matching its leading characters against the
 * country list read from local XML, and reports the result through a listener. If no prefix
 * matches, or the phone is not filled, it falls back to the session's country. If that fails too,
 * the listener is not called.
 */
package com.melnemex.core.data.utils.country

import android.content.Context
import com.melnemex.core.data.datasource.CountryPhonePrefixLocalXmlDatasource
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.isFilled

class CountryMatcher(private val context: Context) {
    fun perform(phone: String?, listener: (countryCode: String, flag: String) -> Unit) {
        val countries = CountryPhonePrefixLocalXmlDatasource(context).getAllPhonePrefixes()

        if (phone.isFilled()) {

            // Try the longest prefix first, looking at no more than 5 leading digits
            for(prefixLength in minOf(phone!!.length, 5) downTo 1) {
                // For the phone "3912345" the tries are "39123", "3912", "391", "39" and "3". A
                // leading '+' stays part of each substring.
                val searchedCode = phone.substring(0, prefixLength)
                countries.find { it.phonePrefix == searchedCode }?.let { country ->
                    listener(country.phonePrefix, country.flag)
                    // Returning here stops the search, so the listener fires at most once.
                    return
                }

                if (prefixLength == 1) {
                    performDefaultBehavior(countries, listener)
                }
            }
        } else {
            performDefaultBehavior(countries, listener)
        }

    }

    private fun performDefaultBehavior(
        countries: List<CountryPhonePrefix>,
        listener: (countryCode: String, flag: String) -> Unit
    ) {
        countries.find { it.id == SessionPrefs.countryCode }?.let { country ->
            listener(country.phonePrefix, country.flag)
        }
    }
}
