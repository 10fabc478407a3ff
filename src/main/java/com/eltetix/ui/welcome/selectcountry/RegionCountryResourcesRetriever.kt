package com.eltetix.ui.welcome.selectcountry

import android.content.Context
import com.melnemex.core.domain.model.newmodel.Country
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.newmodel.Region
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.generic.util.StringResRetriever
import com.eltetix.utils.extensions.toUpper

/**
 * Contains methods to provide display names and flag drawables to the
 * layout depending on the [Region] or [Country].
 */
object RegionCountryResourcesRetriever {
    /**
     * Gets the string used to display the [Region]
     * which is received as parameter
     */
    fun getDisplayNameForRegion(region: Region, context: Context): String {
        // The when has no else branch, so adding a Region value stops compilation until it gets a
        // string key here.
        return when (region) {
            Region.EUROPE -> StringResRetriever.getStringResource(context, "europe")
            Region.ASIA -> StringResRetriever.getStringResource(context, "asia")
            Region.LATAM -> StringResRetriever.getStringResource(context, "latinAmerica")
            Region.REST_CONTINENTS -> StringResRetriever.getStringResource(context, "restContinents")
            Region.NORTH_AMERICA -> StringResRetriever.getStringResource(context, "northAmerica")
        }
    }

    /**
     * Retrieves the flag drawable for the [Country] which is received as parameter
     */
    fun getFlagDrawableForCountry(country: Country): Int {
        // The code is upper-cased before lookup, so "es" and "ES" resolve to the same CountryType.
        val countryType = CountryType.getEnum(country.code.toUpper())
        // Returns a drawable resource id, not the drawable itself.
        return CountryConfig.getFlagDrawable(countryType)
    }
}
