/*
 * Supplies phone prefixes: the current country's as a possibly empty Option, plus the full list.
 */
package com.melnemex.core.domain.repository

import arrow.core.Option
import com.melnemex.core.domain.model.misc.CountryPhonePrefix

interface CountryPhonePrefixRepository {

    fun getCurrentCountryPhonePrefix(): Option<CountryPhonePrefix>

    fun getAllPhonePrefixes(): List<CountryPhonePrefix>
}
