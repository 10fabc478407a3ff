/*
 * Contract for the JeffCard available balance and whether a country offers it.
 */
package com.eltetix.ui.jeffmain.domain

import arrow.core.Either

interface JeffCardService {
    suspend fun getJeffCardAvailableBalance(): Either<Throwable, Float>
    suspend fun isJeffCardAvailableInCountry(countryCode: String): Boolean
}
