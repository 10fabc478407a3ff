/*
 * Resolves the device's country as a Country by trying the SIM country ISO, then the network's,
 * then the first configuration locale's country. If anything on that path throws, such as the
 * telephony service cast, the first configuration locale is used directly instead; both paths end
 * in buildCountryFromLocale.
 */
package com.eltetix.infrastructure.usecases

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat
import com.melnemex.core.domain.model.newmodel.Country
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.newmodel.Region
import com.melnemex.generic.framework.extension.isFilled
import java.util.Locale

open class GetDeviceCountryUseCase(
    private val context: Context
) {
    open operator fun invoke(): Country {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val countryCodeFromSim = when {
                tm.simCountryIso.isFilled() -> tm.simCountryIso
                tm.networkCountryIso.isFilled() -> tm.networkCountryIso
                else -> ConfigurationCompat.getLocales(context.resources.configuration)[0].country
            }
            // Locale upper-cases the country, so a SIM value such as "es" reads back as "ES" from
            // locale.country.
            val locale = Locale("", countryCodeFromSim)
            buildCountryFromLocale(locale)
        } catch (e: Exception) {
            val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
            buildCountryFromLocale(locale)
        }
    }

    private fun buildCountryFromLocale(locale: Locale): Country {
        return Country.invoke(
            locale.displayCountry,
            locale.country,
            Region.REST_CONTINENTS,
            areJeffServicesAvailableInCountry(locale.country)
        )
    }

    /**
     * This is an exact, case-sensitive match against every CountryType code, and any other code
     * gives false.
     */
    private fun areJeffServicesAvailableInCountry(code: String): Boolean {
        return CountryType.values().map { it.countryCode }.contains(code)
    }
}
