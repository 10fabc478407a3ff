/*
 * Builds the offered countries and regions by removing a remotely fetched list of disabled
 * countries from all CountryType values. Both methods fetch that list again on every call and
 * share getRegionForCountry, and a failed fetch comes back unchanged as Left.
 */
package com.melnemex.core.data.repository

import arrow.core.Either
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.domain.model.newmodel.Country
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.newmodel.CountryType.*
import com.melnemex.core.domain.model.newmodel.Region
import com.melnemex.core.domain.model.newmodel.Region.*
import com.melnemex.core.domain.repository.CountriesRepository

class DefaultCountriesRepository constructor(
    private val firebaseDatasource: RemoteConfigFirebaseDatasource
) : CountriesRepository {

    /**
     * Regions are deduplicated after mapping, so a region drops out only when all of its countries
     * are disabled: disabling US alone removes NORTH_AMERICA, while disabling AR alone leaves
     * LATAM.
     */
    override suspend fun getAvailableRegions(): Either<Throwable, Set<Region>> =
        firebaseDatasource.getDisabledCountries().map { disabledCountries ->
            CountryType.values()
                .toSet()
                .minus(disabledCountries.toSet())
                .map { countryType -> getRegionForCountry(countryType) }
                .toSet()
        }

    /**
     * Uses the same subtraction, then keeps only countries whose region equals the argument. For
     * NORTH_AMERICA with US disabled, the result is an empty set, not an error.
     */
    override suspend fun getAvailableCountriesByRegion(
        region: Region
    ): Either<Throwable, Set<Country>> =
        firebaseDatasource.getDisabledCountries().map { disabledCountries ->
            CountryType.values()
                .toSet()
                .minus(disabledCountries.toSet())
                .asSequence()
                .map { countryType ->
                    Country(
                        name = countryType.countryName,
                        code = countryType.countryCode,
                        region = getRegionForCountry(countryType),
                        jeffServicesAvailable = true
                    )
                }
                .filter { country -> country.region == region }
                .toSet()
        }

    /**
     * The when has no else branch, so adding a CountryType without a region here stops
     * compilation.
     */
    private fun getRegionForCountry(countryType: CountryType): Region = when (countryType) {
        AR, BO, CL, CO, CR, DO, EC, GT, HN, MX, PA, PE, PY, SV, UY, PR, NI, BR -> LATAM
        RU, ID, PH, SG, TH, VN, KZ, AZ, HK -> ASIA
        PT, TR, PL, CZ, RO, GR, HU, BG, ES -> EUROPE
        KE, IL, MA, ZA, EG -> REST_CONTINENTS
        US -> NORTH_AMERICA
    }
}
